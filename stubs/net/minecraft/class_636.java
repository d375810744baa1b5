package net.minecraft;

/** Stand-in for Minecraft 1.21.8's ClientPlayerInteractionManager: prints the creative-slot packet. */
public class class_636 {
    public void method_2909(class_1799 stack, int slot) {
        System.out.println("creative slot packet: slot " + slot + ": " + stack);
    }
}
