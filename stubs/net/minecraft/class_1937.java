package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft 1.21.8's World: its side, and the vanilla enchantments as its registry. */
public abstract class class_1937 implements class_4538 {
    private static final Set<String> ENCHANTMENTS = Set.of(("aqua_affinity bane_of_arthropods binding_curse blast_protection breach channeling density "
            + "depth_strider efficiency feather_falling fire_aspect fire_protection flame fortune frost_walker impaling infinity knockback looting "
            + "loyalty luck_of_the_sea lure mending multishot piercing power projectile_protection protection punch quick_charge respiration "
            + "riptide sharpness silk_touch smite soul_speed sweeping_edge swift_sneak thorns unbreaking vanishing_curse wind_burst").split(" "));
    private final boolean isClient;
    private final class_2378<class_1887> enchantments = new class_2348<>(class_2960.method_60654("minecraft:protection"),
            id -> id.method_12836().equals("minecraft") && ENCHANTMENTS.contains(id.method_12832()) ? new class_1887() : null);

    protected class_1937(boolean isClient) {
        this.isClient = isClient;
    }

    @Override
    public boolean method_8608() {
        return isClient;
    }

    @Override
    public class_5455 method_30349() {
        return new class_5455() {
            @Override
            @SuppressWarnings("unchecked")
            public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
                // Only the enchantment registry is served, and any other key throws in this stub,
                // whereas the game's registry manager provides every registry.
                if (!class_7924.field_41265.equals(key)) {
                    throw new IllegalStateException("Missing registry: " + key);
                }
                return (class_2378<E>) enchantments;
            }
        };
    }
}
