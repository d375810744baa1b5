package net.minecraft;

/** Stand-in for Minecraft 1.21.8's RegistryKeys. */
public final class class_7924 {
    public static final class_5321<class_2378<class_1887>> field_41265 = new class_5321<>(class_2960.method_60654("minecraft:enchantment"));
}
