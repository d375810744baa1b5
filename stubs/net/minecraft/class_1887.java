package net.minecraft;

/** Stand-in for Minecraft 1.21.8's Enchantment; its registry entry carries its id. */
public final class class_1887 {
}
