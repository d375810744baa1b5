package net.minecraft;

/** Stand-in for Minecraft 1.21.8's Formatting: the colours the mod uses. */
public enum class_124 {
    field_1054("yellow"),
    field_1060("green"),
    field_1061("red");

    private final String name;

    class_124(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
