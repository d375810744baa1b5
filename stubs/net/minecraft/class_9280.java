package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft 1.21.8's CustomModelDataComponent. */
public record class_9280(List<Float> floats, List<Boolean> flags, List<String> strings, List<Integer> colors) {
    public String method_65366(int index) {
        return index < strings.size() ? strings.get(index) : null;
    }
}
