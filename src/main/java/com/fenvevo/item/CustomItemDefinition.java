package com.fenvevo.item;

import java.util.ArrayList;
import java.util.List;

/**
 * One saved custom item, as the screens edit it and CustomItemStore writes it. Every field has a
 * non-null default, which Gson keeps for fields that a saved file lacks.
 */
public final class CustomItemDefinition {
    public String id = "";
    public String baseItem = "";
    public String displayName = "";
    public float customModelData;
    public String texturePackNote = "";
    public String ability = "";
    /**
     * Lines joined with '\n'.
     */
    public String lore = "";
    /**
     * Entries are "namespace:path:level".
     */
    public List<String> enchantments = new ArrayList<>();
}
