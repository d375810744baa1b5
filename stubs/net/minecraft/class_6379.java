package net.minecraft;

/** Stand-in for Minecraft 1.21.8's Selectable, a marker here. */
public interface class_6379 {
}
