package net.minecraft;

/** Stand-in for Minecraft 1.21.8's CommandRegistryAccess, which the mod doesn't use. */
public interface class_7157 {
}
