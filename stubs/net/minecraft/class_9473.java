package net.minecraft;

/** Stand-in for Minecraft 1.21.8's ComponentsAccess. */
public interface class_9473 {
    <T> T method_58694(class_9331<? extends T> type);
}
