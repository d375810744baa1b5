package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft 1.21.8's LoreComponent. */
public record class_9290(List<class_2561> lines) {
}
