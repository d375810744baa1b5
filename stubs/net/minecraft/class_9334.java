package net.minecraft;

/** Stand-in for Minecraft 1.21.8's DataComponentTypes: the components the mod sets. */
public final class class_9334 {
    public static final class_9331<class_2561> field_49631 = named("minecraft:custom_name");
    public static final class_9331<class_9290> field_49632 = named("minecraft:lore");
    public static final class_9331<class_9280> field_49637 = named("minecraft:custom_model_data");
    public static final class_9331<class_2960> field_54199 = named("minecraft:item_model");

    /**
     * Unregistered and without codecs, unlike the game's component types.
     */
    private static <T> class_9331<T> named(String id) {
        return new class_9331<>() {
            @Override
            public String toString() {
                return id;
            }
        };
    }
}
