/*
 * Builds a scrollable form for defining a custom item, saving it to CustomItemStore, optionally
 * turning a chosen PNG into a generated resource pack, and handing the item to the player.
 * Initialization creates every text field and button at y 0, and layoutWidgets then places them
 * from the current scroll offset. Render draws the matching labels from the same start height and
 * 54-pixel row step, so the two must change together. Each button action reads or writes the
 * shared selectedIndex into the store's list and replaces the status line drawn at the panel's
 * bottom.
 */
package com.fenvevo.client;

import com.fenvevo.item.CustomItemDefinition;
import com.fenvevo.item.CustomItemFactory;
import com.fenvevo.item.CustomItemStore;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_746;

import org.lwjgl.util.tinyfd.TinyFileDialogs;

/**
 * Holds no item data beyond the form's text and the selected position, and reads the saved list
 * from CustomItemStore each time it needs it.
 */
public final class CustomItemScreen extends class_437 {
    private static final int FIELD_HEIGHT = 20;
    /**
     * Vertical step between text fields; each field's label is drawn 14 pixels above the field
     * inside this step.
     */
    private static final int ROW_HEIGHT = 54;
    /**
     * Colors are ARGB with alpha in the top byte, so the panel fill is partly transparent while
     * the edge, accent and text colors are opaque.
     */
    private static final int PANEL = 0xD010141C;
    private static final int PANEL_EDGE = 0xFF2F6F8F;
    private static final int ACCENT = 0xFF4DD2FF;
    private static final int TEXT = 0xFFEAF7FF;
    private static final int MUTED = 0xFF9DB0BC;
    /**
     * Preset buttons in creation order, so layoutWidgets can place them in a two-column grid.
     */
    private final List<class_4185> abilityButtons = new ArrayList<>();
    private class_4185 createButton;
    private class_4185 selectTextureButton;
    private class_4185 openPackButton;
    private class_4185 loadButton;
    private class_4185 previousButton;
    private class_4185 nextButton;
    private class_4185 giveButton;
    private class_4185 deleteButton;
    private class_342 idField;
    private class_342 baseItemField;
    private class_342 nameField;
    private class_342 modelDataField;
    private class_342 textureField;
    private class_342 abilityField;
    private class_342 loreField;
    private class_342 enchantmentsField;
    /**
     * Position in CustomItemStore.items(), or -1 for none; it can point past the end after the
     * store shrinks, which selectedDefinition and render both check.
     */
    private int selectedIndex = -1;
    /**
     * Pixels the content is shifted up, kept between 0 and maxScroll().
     */
    private int scroll;
    /**
     * Total content height used for scrolling; it stays 0 until the first layoutWidgets call.
     */
    private int contentHeight;
    private class_2561 status = class_2561.method_43470("");

    public CustomItemScreen() {
        super(class_2561.method_43470("Create Custom Item"));
    }

    /**
     * If init runs again on this screen, emptying the preset list first keeps old buttons out of
     * the layout. Every widget is created at y 0 and gets its real position only from
     * layoutWidgets at the end. Selecting index 0 when the store has items gives Load, Give and
     * Delete something to act on without browsing first.
     */
    @Override
    protected void method_25426() {
        abilityButtons.clear();
        int x = contentLeft();
        int fieldWidth = fieldWidth();
        // The text argument is the field's starting value and the last argument its maximum length
        // in characters.
        idField = field(x, 0, fieldWidth, "custom_item", 80);
        baseItemField = field(x, 0, fieldWidth, "minecraft:stick", 120);
        nameField = field(x, 0, fieldWidth, "Custom Item", 120);
        modelDataField = field(x, 0, fieldWidth, "1", 16);
        textureField = field(x, 0, fieldWidth, "Click Select Texture PNG", 260);
        abilityField = field(x, 0, fieldWidth, "lightning", 160);
        loreField = field(x, 0, fieldWidth, "First lore line;Second lore line", 240);
        enchantmentsField = field(x, 0, fieldWidth, "minecraft:sharpness:5", 240);
        createButton = method_37063(class_4185.method_46430(class_2561.method_43470("Create + Give"), button -> createItem())
            .method_46434(x, 0, 114, FIELD_HEIGHT)
            .method_46431());
        selectTextureButton = method_37063(class_4185.method_46430(class_2561.method_43470("Select Texture PNG"), button -> selectTexturePng())
            .method_46434(x, 0, 142, FIELD_HEIGHT)
            .method_46431());
        openPackButton = method_37063(class_4185.method_46430(class_2561.method_43470("Open Generated Pack"), button -> openTexturePackFolder())
            .method_46434(x, 0, 150, FIELD_HEIGHT)
            .method_46431());
        loadButton = method_37063(class_4185.method_46430(class_2561.method_43470("Load Saved"), button -> loadSelected())
            .method_46434(x, 0, 96, FIELD_HEIGHT)
            .method_46431());
        previousButton = method_37063(class_4185.method_46430(class_2561.method_43470("< Previous"), button -> selectRelative(-1))
            .method_46434(x, 0, 88, FIELD_HEIGHT)
            .method_46431());
        nextButton = method_37063(class_4185.method_46430(class_2561.method_43470("Next >"), button -> selectRelative(1))
            .method_46434(x, 0, 74, FIELD_HEIGHT)
            .method_46431());
        giveButton = method_37063(class_4185.method_46430(class_2561.method_43470("Give Selected"), button -> giveSelected())
            .method_46434(x, 0, 112, FIELD_HEIGHT)
            .method_46431());
        deleteButton = method_37063(class_4185.method_46430(class_2561.method_43470("Delete"), button -> deleteSelected())
            .method_46434(x, 0, 78, FIELD_HEIGHT)
            .method_46431());
        // Each preset writes its label lowercased into the ability field, so "Fireball" becomes
        // "fireball".
        for (String ability : List.of("Lightning", "Fireball", "Teleport", "Explosion", "Heal", "Speed", "Jump", "Strength")) {
            abilityButtons.add(method_37063(class_4185.method_46430(class_2561.method_43470(ability), button -> abilityField.method_1852(ability.toLowerCase(Locale.ROOT)))
                .method_46434(x, 0, 96, FIELD_HEIGHT)
                .method_46431()));
        }
        if (!CustomItemStore.items().isEmpty()) {
            selectedIndex = 0;
        }
        layoutWidgets();
    }

    /**
     * Sets the length limit before the starting text, then registers the field as a drawable child
     * of this screen.
     */
    private class_342 field(int x, int y, int width, String text, int maxLength) {
        class_342 widget = new class_342(this.field_22793, x, y, width, FIELD_HEIGHT, class_2561.method_43473());
        widget.method_1880(maxLength);
        widget.method_1852(text);
        method_37063(widget);
        return widget;
    }

    /**
     * Positions every widget from the scroll offset: fields step down by ROW_HEIGHT, then button
     * rows 26 apart, then the preset grid. For a window 854 wide, panelWidth is 430, x is 212 + 16
     * = 228 and fields are 388 wide; preset buttons are then max(82, 189) = 189 wide.
     */
    private void layoutWidgets() {
        int x = contentLeft();
        int fieldWidth = fieldWidth();
        // 58 leaves room for the title band and hint line drawn in render, which uses the same
        // start.
        int y = 58 - scroll;
        y = placeField(idField, x, y, fieldWidth);
        y = placeField(baseItemField, x, y, fieldWidth);
        y = placeField(nameField, x, y, fieldWidth);
        y = placeField(modelDataField, x, y, fieldWidth);
        y = placeField(textureField, x, y, fieldWidth);
        y = placeField(abilityField, x, y, fieldWidth);
        y = placeField(loreField, x, y, fieldWidth);
        y = placeField(enchantmentsField, x, y, fieldWidth);
        y += 8;
        move(createButton, x, y);
        move(selectTextureButton, x + 122, y);
        y += 26;
        move(openPackButton, x, y);
        y += 26;
        move(loadButton, x, y);
        move(previousButton, x + 104, y);
        move(nextButton, x + 200, y);
        y += 26;
        move(giveButton, x, y);
        move(deleteButton, x + 120, y);
        y += 42;
        int buttonWidth = Math.max(82, (fieldWidth - 10) / 2);
        for (int i = 0; i < abilityButtons.size(); i++) {
            class_4185 button = abilityButtons.get(i);
            button.method_25358(buttonWidth);
            // i % 2 picks the column and i / 2 the row, so preset 5 lands in the right column of
            // the third row, 48 pixels below the first.
            move(button, x + (i % 2) * (buttonWidth + 10), y + (i / 2) * 24);
        }
        // The total is a fixed number rather than the final y, so adding or moving rows means
        // raising it by hand to keep the last rows reachable.
        contentHeight = 774;
        int maxScroll = maxScroll();
        // When the window grows, maxScroll can fall below the current scroll; the offset is
        // clamped and the layout runs once more, and that second pass cannot recurse again because
        // scroll now equals maxScroll.
        if (scroll > maxScroll) {
            scroll = maxScroll;
            layoutWidgets();
        }
    }

    /**
     * Returns the y of the next row so the calls in layoutWidgets can be chained.
     */
    private int placeField(class_342 widget, int x, int y, int width) {
        widget.method_46421(x);
        widget.method_46419(y);
        widget.method_25358(width);
        return y + ROW_HEIGHT;
    }

    private void move(class_4185 button, int x, int y) {
        button.method_46421(x);
        button.method_46419(y);
    }

    /**
     * Each wheel notch moves the content 18 pixels, clamped to 0..maxScroll; scrolling down one
     * notch (verticalAmount -1) from 0 gives 18. The event is consumed only when the offset
     * changed; at either end it passes to the parent.
     */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        int oldScroll = scroll;
        scroll = Math.max(0, Math.min(maxScroll(), scroll - (int) (verticalAmount * 18.0)));
        if (oldScroll != scroll) {
            layoutWidgets();
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    /**
     * Draws in layers: a dim over the whole window, the panel with 2-pixel edges and a 26-pixel
     * title band, the title, hint and labels, then status and scroll bar, and last the widgets
     * through the parent call, so inputs sit above everything drawn here.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xB0000000);
        // Same centering as contentLeft without its 16-pixel inset, so labels and fields share a
        // left edge.
        int panelLeft = Math.max(6, field_22789 / 2 - panelWidth() / 2);
        int panelTop = 16;
        int panelRight = panelLeft + panelWidth();
        int panelBottom = field_22790 - 10;
        context.method_25294(panelLeft, panelTop, panelRight, panelBottom, PANEL);
        context.method_25294(panelLeft, panelTop, panelRight, panelTop + 2, PANEL_EDGE);
        context.method_25294(panelLeft, panelBottom - 2, panelRight, panelBottom, PANEL_EDGE);
        context.method_25294(panelLeft, panelTop, panelLeft + 2, panelBottom, PANEL_EDGE);
        context.method_25294(panelRight - 2, panelTop, panelRight, panelBottom, PANEL_EDGE);
        context.method_25294(panelLeft, panelTop, panelRight, panelTop + 26, 0xD0182634);
        int x = contentLeft();
        int y = 58 - scroll;
        context.method_27535(this.field_22793, this.field_22785, panelLeft + 12, panelTop + 9, TEXT);
        context.method_25303(this.field_22793, "Scroll to set texture PNG, enchantments, and abilities. Browse saved items with /i browse.", x, panelTop + 30, MUTED);
        // Labels are drawn in the same order and from the same start as the fields in
        // layoutWidgets; reordering one list without the other puts labels over the wrong inputs.
        y = label(context, "Put internal item ID", x, y);
        y = label(context, "Put base Minecraft item", x, y);
        y = label(context, "Put custom item name", x, y);
        y = label(context, "Put custom model data number for the texture", x, y);
        y = label(context, "Put texture PNG path or press Select Texture PNG", x, y);
        y = label(context, "Put ability name or press a preset below", x, y);
        y = label(context, "Put lore; separate lines with ;", x, y);
        y = label(context, "Put enchantments, comma separated", x, y);
        // The index is rechecked because it can be out of range after a delete; -1 or an
        // out-of-range index shows "none".
        String selected = selectedIndex >= 0 && selectedIndex < CustomItemStore.items().size() ? CustomItemStore.items().get(selectedIndex).id : "none";
        context.method_25303(this.field_22793, "Browsing saved item: " + selected, x, y + 124, ACCENT);
        context.method_25303(this.field_22793, "Ability Presets", x, y + 192, ACCENT);
        context.method_25303(this.field_22793, "Right-click the created item to cast the selected ability.", x, y + 296, MUTED);
        context.method_27535(this.field_22793, this.status, x, panelBottom - 16, TEXT);
        drawScrollBar(context, panelRight - 7, panelTop + 30, panelBottom - 18);
        super.method_25394(context, mouseX, mouseY, deltaTicks);
    }

    /**
     * Draws the text 14 pixels above the current field row, shortened to the field width, and
     * returns the next row's y.
     */
    private int label(class_332 context, String text, int x, int y) {
        context.method_25303(this.field_22793, trimToWidth(text, fieldWidth()), x, y - 14, TEXT);
        return y + ROW_HEIGHT;
    }

    /**
     * Text wider than the field is cut to the width minus the width of "...", but never below 40
     * pixels, and then "..." is appended.
     */
    private String trimToWidth(String text, int width) {
        if (field_22793.method_1727(text) <= width) {
            return text;
        }
        return field_22793.method_27523(text, Math.max(40, width - field_22793.method_1727("..."))) + "...";
    }

    /**
     * With nothing to scroll the whole track is filled; otherwise the thumb's length is the
     * visible share of the content, at least 24 pixels. For a window 400 high the track is
     * 46..372, 326 tall; visibleHeight 364 gives maxScroll 410 and a thumb of 326*364/774 = 153,
     * and at scroll 205 its top is 46 + 173*205/410 = 132.
     */
    private void drawScrollBar(class_332 context, int x, int top, int bottom) {
        int trackHeight = bottom - top;
        int maxScroll = maxScroll();
        context.method_25294(x, top, x + 3, bottom, 0x80304048);
        if (maxScroll <= 0) {
            context.method_25294(x, top, x + 3, bottom, ACCENT);
            return;
        }
        int thumbHeight = Math.max(24, trackHeight * visibleHeight() / contentHeight);
        int thumbY = top + (trackHeight - thumbHeight) * scroll / maxScroll;
        context.method_25294(x, thumbY, x + 3, thumbY + thumbHeight, ACCENT);
    }

    /**
     * Clamped between 310 and 430 pixels, otherwise the window width minus 12; a width of 360
     * gives 348.
     */
    private int panelWidth() {
        return Math.min(430, Math.max(310, field_22789 - 12));
    }

    private int contentLeft() {
        return Math.max(6, field_22789 / 2 - panelWidth() / 2) + 16;
    }

    private int fieldWidth() {
        return panelWidth() - 42;
    }

    private int visibleHeight() {
        return Math.max(80, field_22790 - 36);
    }

    /**
     * Zero when the content fits, which disables scrolling and fills the whole scroll track.
     */
    private int maxScroll() {
        return Math.max(0, contentHeight - visibleHeight());
    }

    /**
     * generateTexturePack may rewrite texturePackNote to the pack identifier, so it runs before
     * upsert to store that value, and its status is saved before give overwrites it. selectedIndex
     * becomes the position indexOf reports, or -1 if the definition is not found, which the other
     * actions treat as nothing selected.
     */
    private void createItem() {
        CustomItemDefinition definition = readFields();
        generateTexturePack(definition);
        class_2561 textureStatus = status;
        CustomItemStore.upsert(definition);
        selectedIndex = CustomItemStore.items().indexOf(definition);
        give(definition);
        // give replaces the status, so the texture result goes to chat.
        if (class_310.method_1551().field_1724 != null) {
            class_310.method_1551().field_1724.method_7353(textureStatus, false);
        }
    }

    /**
     * Builds a new definition from the inputs: a blank name becomes "Custom Item", unparsable
     * model data becomes 1.0, a base item without a colon gains "minecraft:", and each ";" in lore
     * becomes a newline. texturePackNote holds the raw field text.
     */
    private CustomItemDefinition readFields() {
        CustomItemDefinition definition = new CustomItemDefinition();
        definition.id = cleanId(idField.method_1882());
        definition.baseItem = normalizeIdentifier(baseItemField.method_1882(), "minecraft:stick");
        definition.displayName = nameField.method_1882().isBlank() ? "Custom Item" : nameField.method_1882();
        definition.customModelData = parseFloat(modelDataField.method_1882(), 1.0F);
        definition.texturePackNote = textureField.method_1882();
        definition.ability = abilityField.method_1882();
        definition.lore = loreField.method_1882().replace(';', '\n');
        definition.enchantments = parseEnchantments(enchantmentsField.method_1882());
        return definition;
    }

    /**
     * Fills every field from the selected definition, reversing readFields' conversions: newlines
     * go back to ";" and enchantments are joined with ", ", which parseEnchantments splits again.
     * Model data shows in float form, so 1 appears as "1.0".
     */
    private void loadSelected() {
        CustomItemDefinition selected = selectedDefinition();
        if (selected == null) {
            status = class_2561.method_43470("No saved item selected.").method_27692(class_124.field_1061);
            return;
        }
        idField.method_1852(selected.id);
        baseItemField.method_1852(selected.baseItem);
        nameField.method_1852(selected.displayName);
        modelDataField.method_1852(Float.toString(selected.customModelData));
        textureField.method_1852(selected.texturePackNote);
        abilityField.method_1852(selected.ability);
        loreField.method_1852(selected.lore.replace('\n', ';'));
        enchantmentsField.method_1852(String.join(", ", selected.enchantments));
        status = class_2561.method_43470("Loaded " + selected.id + ".").method_27692(class_124.field_1060);
    }

    private void giveSelected() {
        CustomItemDefinition selected = selectedDefinition();
        if (selected == null) {
            status = class_2561.method_43470("No saved item selected.").method_27692(class_124.field_1061);
            return;
        }
        give(selected);
    }

    /**
     * The selection keeps its position, clamped to the new last item: deleting index 2 of 3 leaves
     * 2 items and selects index 1. An empty store resets it to -1.
     */
    private void deleteSelected() {
        CustomItemDefinition selected = selectedDefinition();
        if (selected == null) {
            status = class_2561.method_43470("No saved item selected.").method_27692(class_124.field_1061);
            return;
        }
        String id = selected.id;
        CustomItemStore.delete(selected);
        selectedIndex = CustomItemStore.items().isEmpty() ? -1 : Math.min(selectedIndex, CustomItemStore.items().size() - 1);
        status = class_2561.method_43470("Deleted " + id + ".").method_27692(class_124.field_1054);
    }

    /**
     * Wraps around with floorMod, so -1 with +1 gives 0 and 0 with -1 in a list of 3 gives 2; the
     * newly selected item is then loaded into the fields.
     */
    private void selectRelative(int offset) {
        if (CustomItemStore.items().isEmpty()) {
            selectedIndex = -1;
            status = class_2561.method_43470("No saved items yet.").method_27692(class_124.field_1061);
            return;
        }
        int size = CustomItemStore.items().size();
        selectedIndex = Math.floorMod(selectedIndex + offset, size);
        loadSelected();
    }

    private CustomItemDefinition selectedDefinition() {
        if (selectedIndex < 0 || selectedIndex >= CustomItemStore.items().size()) {
            return null;
        }
        return CustomItemStore.items().get(selectedIndex);
    }

    /**
     * Needs both a player and a world; otherwise it returns with the status unchanged. In creative
     * mode the stack goes into the selected hotbar slot locally and is sent on with the creative
     * slot number; otherwise a /give command is copied and the player is told in chat.
     */
    private void give(CustomItemDefinition definition) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        if (player == null || client.field_1687 == null) {
            return;
        }
        class_1799 stack = CustomItemFactory.createStack(definition, client.field_1687);
        if (player.method_31549().field_7477 && client.field_1761 != null) {
            int selectedSlot = player.method_31548().method_67532();
            player.method_31548().method_5447(selectedSlot, stack.method_7972());
            // Hotbar slots follow the 36 main inventory slots in the creative slot numbering
            client.field_1761.method_2909(stack, 36 + selectedSlot);
            status = class_2561.method_43470("Created " + definition.id + " in your selected hotbar slot.").method_27692(class_124.field_1060);
            return;
        }
        client.field_1774.method_1455(buildGiveCommand(definition));
        player.method_7353(class_2561.method_43470("Creative mode is needed to receive it directly. /give copied to clipboard.").method_27692(class_124.field_1054), false);
        status = class_2561.method_43470("Not creative: /give command copied.").method_27692(class_124.field_1054);
    }

    /**
     * A null or blank dialog result counts as nothing chosen. Since no filter patterns are passed,
     * the result is checked for being an existing regular file ending in .png, in any case. Only
     * the path is stored; the image is copied when the item is created.
     */
    private void selectTexturePng() {
        String selected = TinyFileDialogs.tinyfd_openFileDialog("Select item texture PNG", "", null, "PNG image", false);
        if (selected == null || selected.isBlank()) {
            status = class_2561.method_43470("No texture selected.").method_27692(class_124.field_1054);
            return;
        }
        Path file = Path.of(selected);
        if (!Files.isRegularFile(file) || !file.getFileName().toString().toLowerCase(Locale.ROOT).endsWith(".png")) {
            status = class_2561.method_43470("Select a .png texture file.").method_27692(class_124.field_1061);
            return;
        }
        textureField.method_1852(file.toString());
        status = class_2561.method_43470("Selected texture PNG. Create the item to generate the pack.").method_27692(class_124.field_1060);
    }

    private void openTexturePackFolder() {
        class_156.method_668().method_672(generatedPackDir().toFile());
        status = class_2561.method_43470("Opened generated texture pack folder.").method_27692(class_124.field_1060);
    }

    /**
     * Writes pack.mcmeta, a model whose layer0 is the copied PNG, and an item definition pointing
     * at that model, all under the customitem_gui namespace and named after the cleaned id: id
     * "fire_sword" puts the texture at assets/customitem_gui/textures/item/fire_sword.png. A path
     * that is not an existing .png leaves texturePackNote untouched and only sets a warning
     * status.
     */
    private void generateTexturePack(CustomItemDefinition definition) {
        Path source = Path.of(definition.texturePackNote);
        if (!Files.isRegularFile(source) || !source.getFileName().toString().toLowerCase(Locale.ROOT).endsWith(".png")) {
            status = class_2561.method_43470("No PNG selected. Item will use vanilla texture.").method_27692(class_124.field_1054);
            return;
        }
        String itemPath = cleanId(definition.id);
        Path pack = generatedPackDir();
        Path texture = pack.resolve("assets/customitem_gui/textures/item/" + itemPath + ".png");
        Path model = pack.resolve("assets/customitem_gui/models/item/" + itemPath + ".json");
        Path itemModel = pack.resolve("assets/customitem_gui/items/" + itemPath + ".json");
        try {
            Files.createDirectories(texture.getParent());
            Files.createDirectories(model.getParent());
            Files.createDirectories(itemModel.getParent());
            // REPLACE_EXISTING lets recreating an item with the same id overwrite its earlier
            // texture.
            Files.copy(source, texture, StandardCopyOption.REPLACE_EXISTING);
            // Every item shares this one pack directory, and pack.mcmeta is rewritten on each
            // generation.
            Files.writeString(pack.resolve("pack.mcmeta"), """
                {
                  "pack": {
                    "pack_format": 94,
                    "description": "Generated by Custom Item GUI"
                  }
                }
                """);
            Files.writeString(model, """
                {
                  "parent": "minecraft:item/handheld",
                  "textures": {
                    "layer0": "customitem_gui:item/%s"
                  }
                }
                """.formatted(itemPath));
            Files.writeString(itemModel, """
                {
                  "model": {
                    "type": "minecraft:model",
                    "model": "customitem_gui:item/%s"
                  }
                }
                """.formatted(itemPath));
            // On success the note becomes the model identifier, which the stored definition keeps;
            // a later Load shows this identifier in the texture field.
            definition.texturePackNote = "customitem_gui:" + itemPath;
            status = class_2561.method_43470("Generated texture pack. Enable/reload it in Resource Packs.").method_27692(class_124.field_1060);
        } catch (IOException exception) {
            status = class_2561.method_43470("Could not generate texture pack: " + exception.getMessage()).method_27692(class_124.field_1061);
        }
    }

    /**
     * Uses the client's run directory; if the folder cannot be created there, the matching path
     * under Fabric's game directory is returned without creating it.
     */
    private Path generatedPackDir() {
        class_310 client = class_310.method_1551();
        Path resourcePacks = client.field_1697.toPath().resolve("resourcepacks");
        Path pack = resourcePacks.resolve("FenveVo-Generated");
        try {
            Files.createDirectories(pack);
        } catch (IOException ignored) {
            pack = FabricLoader.getInstance().getGameDir().resolve("resourcepacks").resolve("FenveVo-Generated");
        }
        return pack;
    }

    private String buildGiveCommand(CustomItemDefinition definition) {
        StringBuilder command = new StringBuilder("/give @s ");
        command.append(definition.baseItem).append("[");
        command.append("custom_name='").append(jsonText(definition.displayName)).append("'");
        command.append(",custom_model_data={floats:[").append(definition.customModelData).append("],strings:[\"").append(escape(definition.id)).append("\"]}");
        List<String> lore = new ArrayList<>();
        // \R matches any line break and blank lines are dropped, so "a\n\nb" yields two lore
        // lines.
        for (String line : definition.lore.split("\\R")) {
            if (!line.isBlank()) {
                lore.add("'" + jsonText(line.strip()) + "'");
            }
        }
        if (!definition.ability.isBlank()) {
            lore.add("'" + jsonText("Ability: " + definition.ability) + "'");
        }
        if (!lore.isEmpty()) {
            command.append(",lore=[").append(String.join(",", lore)).append("]");
        }
        if (!definition.enchantments.isEmpty()) {
            command.append(",enchantments={");
            List<String> parts = new ArrayList<>();
            for (String enchantment : definition.enchantments) {
                int split = enchantment.lastIndexOf(':');
                // Splitting at the last colon keeps the namespace colon in the id; the level text
                // after it is copied as it is.
                if (split > 0) {
                    parts.add("\"" + escape(enchantment.substring(0, split)) + "\":" + enchantment.substring(split + 1));
                }
            }
            command.append(String.join(",", parts)).append("}");
        }
        command.append("]");
        return command.toString();
    }

    /**
     * Splits on commas and keeps only entries with a colon after their first character:
     * "sharpness:5, minecraft:looting:3.7, bad" gives "minecraft:sharpness:5" and
     * "minecraft:looting:3", and "bad" is skipped.
     */
    private static List<String> parseEnchantments(String text) {
        List<String> enchantments = new ArrayList<>();
        for (String part : text.split(",")) {
            String value = part.trim();
            if (value.isBlank() || value.lastIndexOf(':') <= 0) {
                continue;
            }
            enchantments.add(normalizeIdentifier(value.substring(0, value.lastIndexOf(':')), "minecraft:sharpness") + ":" + parseLevel(value));
        }
        return enchantments;
    }

    /**
     * The level is parsed as a float and truncated, with 1 as both fallback and minimum, so "0"
     * and "abc" both give 1.
     */
    private static int parseLevel(String value) {
        return Math.max(1, (int) parseFloat(value.substring(value.lastIndexOf(':') + 1), 1.0F));
    }

    /**
     * Lowercases and replaces every character outside a-z, 0-9, _, ., / and - with "_", so "My
     * Sword!" becomes "my_sword_"; "custom_item" is used when nothing is left.
     */
    private static String cleanId(String value) {
        String cleaned = value.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_./-]", "_");
        return cleaned.isBlank() ? "custom_item" : cleaned;
    }

    /**
     * A value containing a colon is kept as typed; otherwise "minecraft:" is prefixed, so
     * "diamond_sword" becomes "minecraft:diamond_sword".
     */
    private static String normalizeIdentifier(String value, String fallback) {
        String trimmed = value.trim();
        if (trimmed.isBlank()) {
            return fallback;
        }
        return trimmed.contains(":") ? trimmed : "minecraft:" + trimmed;
    }

    /**
     * Surrounding whitespace is ignored; any text Float.parseFloat rejects returns the fallback.
     */
    private static float parseFloat(String value, float fallback) {
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }

    private static String jsonText(String text) {
        // The JSON is placed inside a single-quoted string, so its backslashes and apostrophes are
        // escaped once more.
        return ("{\"text\":\"" + escape(text) + "\",\"italic\":false}").replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Backslashes are escaped first so those added for quotes are not doubled; say "hi" becomes
     * say \"hi\".
     */
    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
