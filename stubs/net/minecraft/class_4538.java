package net.minecraft;

/** Stand-in for Minecraft 1.21.8's WorldView. */
public interface class_4538 {
    boolean method_8608();

    class_5455 method_30349();
}
