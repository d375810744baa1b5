package net.minecraft;

/** Stand-in for Minecraft 1.21.8's ActionResult. */
public interface class_1269 {
    class_9859 field_5811 = new class_9859();
    class_9860 field_5812 = new class_9860();

    /** Stand-in for ActionResult.Pass. */
    final class class_9859 implements class_1269 {
    }

    /** Stand-in for ActionResult.Success. */
    final class class_9860 implements class_1269 {
    }
}
