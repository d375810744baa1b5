package net.minecraft;

/** Stand-in for Minecraft 1.21.8's Widget. */
public interface class_8021 {
    void method_46421(int x);

    void method_46419(int y);
}
