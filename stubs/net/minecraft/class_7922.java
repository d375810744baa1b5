package net.minecraft;

/** Stand-in for Minecraft 1.21.8's DefaultedRegistry. */
public interface class_7922<T> extends class_2378<T> {
    T method_63535(class_2960 id);
}
