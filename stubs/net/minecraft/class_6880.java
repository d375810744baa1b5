package net.minecraft;

/** Stand-in for Minecraft 1.21.8's RegistryEntry. */
public interface class_6880<T> {
    /** Stand-in for RegistryEntry.Reference: a value under its id. */
    final class class_6883<T> implements class_6880<T> {
        final class_2960 id;
        final T value;

        class_6883(class_2960 id, T value) {
            this.id = id;
            this.value = value;
        }

        @Override
        public String toString() {
            return id.toString();
        }
    }
}
