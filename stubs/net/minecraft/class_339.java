package net.minecraft;

/** Stand-in for Minecraft 1.21.8's ClickableWidget: drawing prints its kind, box and label. */
public abstract class class_339 implements class_8021, class_364, class_4068, class_6379 {
    private int x;
    private int y;
    private int width;
    private final int height;
    private final class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    @Override
    public void method_46421(int x) {
        this.x = x;
    }

    @Override
    public void method_46419(int y) {
        this.y = y;
    }

    public void method_25358(int width) {
        this.width = width;
    }

    public class_2561 method_25369() {
        return message;
    }

    protected String describe() {
        return "button " + message.getString();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        System.out.println(x + "," + y + " " + width + "x" + height + " " + describe());
    }
}
