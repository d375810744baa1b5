package net.minecraft;

/** Stand-in for Minecraft 1.21.8's Registries: every valid id is an item; air is the default. */
public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_2348<>(class_2960.method_60654("minecraft:air"), class_1792::new);
}
