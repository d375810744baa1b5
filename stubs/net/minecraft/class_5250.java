package net.minecraft;

import java.util.function.UnaryOperator;

/** Stand-in for Minecraft 1.21.8's MutableText: a literal with a style. */
public class class_5250 implements class_2561 {
    private final String text;
    private class_2583 style = class_2583.field_24360;

    class_5250(String text) {
        this.text = text;
    }

    /**
     * Any formatting becomes the colour; the game turns ITALIC, BOLD or RESET into flags instead.
     */
    public class_5250 method_27692(class_124 formatting) {
        style = new class_2583(formatting, style.italic);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return "'" + text + "'" + style;
    }
}
