package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.minecraft.class_310;

/** Stand-in for Fabric Loader: the game dir is the client's run directory. */
public interface FabricLoader {
    static FabricLoader getInstance() {
        return new FabricLoader() {
        };
    }

    default Path getGameDir() {
        return class_310.method_1551().field_1697.toPath();
    }

    default Path getConfigDir() {
        return getGameDir().resolve("config");
    }
}
