package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

/**
 * Stand-in for Minecraft 1.21.8's SimpleDefaultedRegistry: an entry is made, once, for each id that
 * the factory knows; a null or unknown id gets the default.
 */
public class class_2348<T> implements class_7922<T> {
    private final class_2960 defaultId;
    private final Function<class_2960, T> factory;
    private final Map<class_2960, class_6880.class_6883<T>> entries = new HashMap<>();

    public class_2348(class_2960 defaultId, Function<class_2960, T> factory) {
        this.defaultId = defaultId;
        this.factory = factory;
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(entries.computeIfAbsent(id, key -> {
            T value = factory.apply(key);
            return value == null ? null : new class_6880.class_6883<>(key, value);
        }));
    }

    @Override
    public T method_63535(class_2960 id) {
        Optional<class_6880.class_6883<T>> entry = id == null ? Optional.empty() : method_10223(id);
        return entry.orElseGet(() -> method_10223(defaultId).orElseThrow()).value;
    }
}
