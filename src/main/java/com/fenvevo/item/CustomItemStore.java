package com.fenvevo.item;

import com.fenvevo.FenveVoClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The saved items, kept in store order in customitem_gui.json in the config dir. Every change is
 * saved at once.
 */
public final class CustomItemStore {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final List<CustomItemDefinition> ITEMS = new ArrayList<>();

    private CustomItemStore() {
    }

    /**
     * A missing file means there are no saved items.
     */
    public static void load() {
        ITEMS.clear();
        Path file = file();
        if (!Files.isRegularFile(file)) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            CustomItemDefinition[] loaded = GSON.fromJson(reader, CustomItemDefinition[].class);
            if (loaded != null) {
                Collections.addAll(ITEMS, loaded);
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    /**
     * The stored objects themselves, so indexOf finds a definition just upserted.
     */
    public static List<CustomItemDefinition> items() {
        return Collections.unmodifiableList(ITEMS);
    }

    /**
     * Replaces the saved item with the same id, or appends the definition.
     */
    public static void upsert(CustomItemDefinition definition) {
        int index = 0;
        while (index < ITEMS.size() && !ITEMS.get(index).id.equals(definition.id)) {
            index++;
        }
        if (index < ITEMS.size()) {
            ITEMS.set(index, definition);
        } else {
            ITEMS.add(definition);
        }
        save();
    }

    public static void delete(CustomItemDefinition definition) {
        ITEMS.remove(definition);
        save();
    }

    private static void save() {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(ITEMS));
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve(FenveVoClient.MOD_ID + ".json");
    }
}
