package net.minecraft;

import java.io.File;

/** Stand-in for Minecraft 1.21.8's Util: opening a folder prints it. */
public final class class_156 {
    public static class_158 method_668() {
        return class_158.LINUX;
    }

    /** Stand-in for Util.OperatingSystem. */
    public enum class_158 {
        LINUX;

        public void method_672(File file) {
            System.out.println("opened folder: " + file);
        }
    }
}
