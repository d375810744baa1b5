package net.minecraft;

/** Stand-in for Minecraft 1.21.8's ComponentType. */
public interface class_9331<T> {
}
