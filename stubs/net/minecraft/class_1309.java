package net.minecraft;

/** Stand-in for Minecraft 1.21.8's LivingEntity. */
public abstract class class_1309 extends class_1297 {
    public abstract class_1799 method_5998(class_1268 hand);
}
