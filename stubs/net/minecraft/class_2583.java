package net.minecraft;

/** Stand-in for Minecraft 1.21.8's Style: a colour and the italic flag. */
public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null);
    final class_124 color;
    final Boolean italic;

    class_2583(class_124 color, Boolean italic) {
        this.color = color;
        this.italic = italic;
    }

    /**
     * The real withItalic also carries over bold, underline, click and hover settings.
     */
    public class_2583 method_10978(Boolean italic) {
        return new class_2583(color, italic);
    }

    @Override
    public String toString() {
        return (color == null ? "" : "{" + color + "}") + (italic == null ? "" : "{italic=" + italic + "}");
    }
}
