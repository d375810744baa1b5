package net.minecraft;

/** Stand-in for Minecraft 1.21.8's Entity: where it looks. */
public abstract class class_1297 {
    public float yaw;
    public float pitch;

    public class_243 method_5720() {
        double pitchRadians = Math.toRadians(pitch);
        double yawRadians = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
    }
}
