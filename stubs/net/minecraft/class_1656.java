package net.minecraft;

/** Stand-in for Minecraft 1.21.8's PlayerAbilities. */
public class class_1656 {
    public boolean field_7477;
}
