package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft 1.21.8's Registry. */
public interface class_2378<T> {
    Optional<class_6880.class_6883<T>> method_10223(class_2960 id);
}
