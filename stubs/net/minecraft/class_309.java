package net.minecraft;

/** Stand-in for Minecraft 1.21.8's Keyboard: prints what goes on the clipboard. */
public class class_309 {
    public void method_1455(String text) {
        System.out.println("clipboard: " + text);
    }
}
