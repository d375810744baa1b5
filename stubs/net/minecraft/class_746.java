package net.minecraft;

/** Stand-in for Minecraft 1.21.8's ClientPlayerEntity. */
public class class_746 extends class_1657 {
}
