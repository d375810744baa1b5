package net.minecraft;

/** Stand-in for Minecraft 1.21.8's RegistryKey. */
public final class class_5321<T> {
    private final class_2960 id;

    class_5321(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
