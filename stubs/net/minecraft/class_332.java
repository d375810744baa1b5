package net.minecraft;

/** Stand-in for Minecraft 1.21.8's DrawContext: prints each fill and text with its position. */
public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("%d,%d fill to %d,%d #%08X%n", x1, y1, x2, y2, color);
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        method_25303(textRenderer, text.getString(), x, y, color);
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        System.out.println(x + "," + y + " text " + text);
    }
}
