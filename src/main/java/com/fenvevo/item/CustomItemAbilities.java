/*
 * Listens for item use and, when the held stack's model data string equals a saved definition's
 * id, turns that definition's ability into one command string and sends it. Ability text is
 * trimmed and lowercased before the switch, so "HEAL" or " heal " both cast heal. An unknown or
 * blank ability gives null, and the search goes on through later definitions in store order.
 */
package com.fenvevo.item;

import java.util.Locale;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_9280;
import net.minecraft.class_9334;

/**
 * Right-clicking a created item casts its ability: one command sent to the server, as the player
 * would type it.
 */
public final class CustomItemAbilities {
    private CustomItemAbilities() {
    }

    public static void register() {
        UseItemCallback.EVENT.register((player, world, hand) -> {
            // Returns before the stack is read unless method_8608 is true, so a world built with
            // false never casts.
            if (!world.method_8608()) {
                return class_1269.field_5811;
            }
            // The item id is the one string that CustomItemFactory puts in the model data.
            class_9280 modelData = player.method_5998(hand).method_58694(class_9334.field_49637);
            // A stack without model data gives a null id, which equals no definition's id, so the
            // listener falls through to field_5811.
            String id = modelData == null ? null : modelData.method_65366(0);
            for (CustomItemDefinition definition : CustomItemStore.items()) {
                String command = definition.id.equals(id) ? command(definition.ability.trim().toLowerCase(Locale.ROOT), player) : null;
                if (command != null) {
                    class_310.method_1551().method_1562().method_45730(command);
                    return class_1269.field_5812;
                }
            }
            return class_1269.field_5811;
        });
    }

    private static String command(String ability, class_1657 player) {
        return switch (ability) {
            case "lightning" -> "execute at @s run summon minecraft:lightning_bolt ^ ^ ^6";
            case "fireball" -> {
                class_243 look = player.method_5720();
                // %f with Locale.ROOT writes six decimals with a dot. Looking straight ahead with
                // yaw and pitch 0 gives Motion:[-0.000000,-0.000000,1.000000], as the test
                // expects.
                yield String.format(Locale.ROOT, "execute at @s anchored eyes run summon minecraft:fireball ^ ^ ^2 {Motion:[%f,%f,%f]}", look.field_1352, look.field_1351, look.field_1350);
            }
            case "teleport" -> "tp @s ^ ^ ^8";
            case "explosion" -> "execute at @s run summon minecraft:tnt ^ ^ ^5 {fuse:0}";
            case "heal" -> "effect give @s minecraft:instant_health 1 1";
            case "speed" -> "effect give @s minecraft:speed 30 1";
            case "jump" -> "effect give @s minecraft:jump_boost 30 1";
            case "strength" -> "effect give @s minecraft:strength 30 1";
            default -> null;
        };
    }
}
