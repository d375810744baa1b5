package com.fenvevo.item;

import com.fenvevo.FenveVoClient;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9280;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

/**
 * Builds the stack for a definition, with the same name, model data, lore and enchantments that
 * CustomItemScreen.buildGiveCommand writes into /give.
 */
public final class CustomItemFactory {
    private CustomItemFactory() {
    }

    public static class_1799 createStack(CustomItemDefinition definition, class_1937 world) {
        // A bad id parses to null, and the registry gives air for it.
        class_1799 stack = new class_1799(class_7923.field_41178.method_63535(class_2960.method_12829(definition.baseItem)));
        stack.method_57379(class_9334.field_49631, plain(definition.displayName));
        // Model data carries both the float and the item id as a string.
        stack.method_57379(class_9334.field_49637, new class_9280(List.of(definition.customModelData), List.of(), List.of(definition.id), List.of()));
        List<class_2561> lore = new ArrayList<>();
        for (String line : definition.lore.split("\\R")) {
            if (!line.isBlank()) {
                lore.add(plain(line.strip()));
            }
        }
        if (!definition.ability.isBlank()) {
            lore.add(plain("Ability: " + definition.ability));
        }
        if (!lore.isEmpty()) {
            stack.method_57379(class_9334.field_49632, new class_9290(lore));
        }
        class_2378<class_1887> enchantments = world.method_30349().method_30530(class_7924.field_41265);
        for (String enchantment : definition.enchantments) {
            // The last ':' separates the level, as in buildGiveCommand. Unknown ids are skipped.
            int split = enchantment.lastIndexOf(':');
            class_2960 id = split > 0 ? class_2960.method_12829(enchantment.substring(0, split)) : null;
            if (id != null) {
                int level = Integer.parseInt(enchantment.substring(split + 1));
                enchantments.method_10223(id).ifPresent(entry -> stack.method_7978(entry, level));
            }
        }
        // generateTexturePack sets the note to the pack's item model id.
        if (definition.texturePackNote.startsWith(FenveVoClient.MOD_ID + ":")) {
            stack.method_57379(class_9334.field_54199, class_2960.method_60654(definition.texturePackNote));
        }
        return stack;
    }

    private static class_5250 plain(String text) {
        return class_2561.method_43470(text).method_27694(style -> style.method_10978(false));
    }
}
