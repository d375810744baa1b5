package net.minecraft;

/** Stand-in for Minecraft 1.21.8's ClientPlayNetworkHandler: prints each command sent to the server. */
public class class_634 {
    public void method_45730(String command) {
        System.out.println("command sent: /" + command);
    }
}
