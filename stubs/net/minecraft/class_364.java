package net.minecraft;

/** Stand-in for Minecraft 1.21.8's Element: an input target that ignores the wheel by default. */
public interface class_364 {
    default boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }
}
