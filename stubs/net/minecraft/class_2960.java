package net.minecraft;

/** Stand-in for Minecraft 1.21.8's Identifier: "namespace:path", minecraft by default. */
public record class_2960(String namespace, String path) {
    public static class_2960 method_60654(String id) {
        class_2960 parsed = method_12829(id);
        if (parsed == null) {
            // The game throws its own InvalidIdentifierException here; this stub throws
            // IllegalArgumentException, so catch clauses differ.
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + id);
        }
        return parsed;
    }

    public static class_2960 method_12829(String id) {
        int split = id.indexOf(':');
        String namespace = split > 0 ? id.substring(0, split) : "minecraft";
        String path = id.substring(split + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new class_2960(namespace, path) : null;
    }

    public String method_12836() {
        return namespace;
    }

    public String method_12832() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
