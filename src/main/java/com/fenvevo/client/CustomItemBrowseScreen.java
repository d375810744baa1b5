/*
 * Lists every saved custom item in a scrollable panel, with a Give and a Delete button on each
 * row. Init builds the buttons in pairs in store order, and layoutButtons walks the store list
 * pairwise, so the button list and the store must stay in step. Text rows and button rows both
 * start at y 58 minus the scroll offset and step by 46 pixels, the same spacing contentHeight
 * counts. The wheel handler clamps scrolling to maxScroll and repositions the buttons only when
 * the offset changes.
 */
package com.fenvevo.client;

import com.fenvevo.item.CustomItemDefinition;
import com.fenvevo.item.CustomItemFactory;
import com.fenvevo.item.CustomItemStore;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class CustomItemBrowseScreen extends class_437 {
    private static final int PANEL = 0xD010141C;
    private static final int PANEL_EDGE = 0xFF2F6F8F;
    private static final int ACCENT = 0xFF4DD2FF;
    private static final int TEXT = 0xFFEAF7FF;
    private static final int MUTED = 0xFF9DB0BC;

    /**
     * Index 2k holds the Give button and 2k+1 the Delete button for the k-th stored item.
     */
    private final List<class_4185> buttons = new ArrayList<>();
    /**
     * Pixels scrolled down, kept between 0 and maxScroll by the wheel handler.
     */
    private int scroll;
    private class_2561 status = class_2561.method_43470("");

    public CustomItemBrowseScreen() {
        super(class_2561.method_43470("Browse Created Items"));
    }

    @Override
    protected void method_25426() {
        // Clearing first stops pairs from an earlier init piling up ahead of the new ones, which
        // would shift layoutButtons' pairwise indexing.
        buttons.clear();
        for (CustomItemDefinition definition : CustomItemStore.items()) {
            // Buttons are created at 0,0; layoutButtons places them afterwards.
            buttons.add(method_37063(class_4185.method_46430(class_2561.method_43470("Give"), button -> give(definition))
                    .method_46434(0, 0, 52, 20)
                    .method_46431()));
            buttons.add(method_37063(class_4185.method_46430(class_2561.method_43470("Delete"), button -> {
                CustomItemStore.delete(definition);
                method_41843();
                status = class_2561.method_43470("Deleted " + definition.id + ".").method_27692(class_124.field_1054);
            }).method_46434(0, 0, 62, 20).method_46431()));
        }
        layoutButtons();
    }

    private void layoutButtons() {
        // Buttons sit in a 132-pixel strip at the panel's right: Give, 52 wide, at x and Delete,
        // 62 wide, at x+58, which leaves 12 pixels before the edge.
        int x = left() + width() - 132;
        int y = 58 - scroll;
        int buttonIndex = 0;
        // Assumes buttons holds exactly two entries per stored item, built by init in this same
        // order.
        for (int i = 0; i < CustomItemStore.items().size(); i++) {
            class_4185 give = buttons.get(buttonIndex++);
            class_4185 delete = buttons.get(buttonIndex++);
            give.method_46421(x);
            give.method_46419(y);
            delete.method_46421(x + 58);
            delete.method_46419(y);
            y += 46;
        }
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        int oldScroll = scroll;
        // One wheel notch up (verticalAmount 1.0) subtracts 18 pixels, so scroll 10 becomes max(0,
        // -8) = 0; a notch down at maxScroll stays at maxScroll.
        scroll = Math.max(0, Math.min(maxScroll(), scroll - (int) (verticalAmount * 18.0D)));
        // The event is consumed only when the offset actually moved; otherwise it passes to the
        // superclass.
        if (oldScroll != scroll) {
            layoutButtons();
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        context.method_25294(0, 0, field_22789, field_22790, 0xB0000000);
        int panelLeft = left();
        int panelTop = 16;
        int panelRight = panelLeft + width();
        int panelBottom = field_22790 - 10;
        // Panel fill first, then 2-pixel border strips on each side, then a 26-pixel header band.
        context.method_25294(panelLeft, panelTop, panelRight, panelBottom, PANEL);
        context.method_25294(panelLeft, panelTop, panelRight, panelTop + 2, PANEL_EDGE);
        context.method_25294(panelLeft, panelBottom - 2, panelRight, panelBottom, PANEL_EDGE);
        context.method_25294(panelLeft, panelTop, panelLeft + 2, panelBottom, PANEL_EDGE);
        context.method_25294(panelRight - 2, panelTop, panelRight, panelBottom, PANEL_EDGE);
        context.method_25294(panelLeft, panelTop, panelRight, panelTop + 26, 0xD0182634);
        context.method_27535(field_22793, field_22785, panelLeft + 12, panelTop + 9, TEXT);
        context.method_25303(field_22793, "Saved items only. Use /i create to make new items.", panelLeft + 16, panelTop + 30, MUTED);

        int y = 58 - scroll;
        if (CustomItemStore.items().isEmpty()) {
            context.method_25303(field_22793, "No created items saved yet.", panelLeft + 16, y, TEXT);
        }
        for (CustomItemDefinition definition : CustomItemStore.items()) {
            context.method_25303(field_22793, definition.displayName + "  [" + definition.id + "]", panelLeft + 16, y, ACCENT);
            context.method_25303(field_22793, "Base: " + definition.baseItem + "  Ability: " + noneIfBlank(definition.ability), panelLeft + 16, y + 12, TEXT);
            context.method_25303(field_22793, "Texture: " + noneIfBlank(definition.texturePackNote), panelLeft + 16, y + 24, MUTED);
            y += 46;
        }
        context.method_27535(field_22793, status, panelLeft + 16, panelBottom - 16, TEXT);
        drawScrollBar(context, panelRight - 7, panelTop + 30, panelBottom - 18);
        // Calling the superclass last draws the added buttons over the text rows.
        super.method_25394(context, mouseX, mouseY, deltaTicks);
    }

    private void give(CustomItemDefinition definition) {
        class_310 client = class_310.method_1551();
        // Without a player or world there is nothing to give to, so this returns without setting a
        // status.
        if (client.field_1724 == null || client.field_1687 == null) {
            return;
        }
        class_1799 stack = CustomItemFactory.createStack(definition, client.field_1687);
        if (client.field_1724.method_31549().field_7477 && client.field_1761 != null) {
            int selectedSlot = client.field_1724.method_31548().method_67532();
            // The local slot gets a copy while the original stack goes through field_1761;
            // selected slot 3, for example, maps to menu slot 39.
            client.field_1724.method_31548().method_5447(selectedSlot, stack.method_7972());
            // Hotbar slots start at index 36 in the player inventory menu.
            client.field_1761.method_2909(stack, 36 + selectedSlot);
            status = class_2561.method_43470("Gave " + definition.id + " to selected hotbar slot.").method_27692(class_124.field_1060);
        } else {
            status = class_2561.method_43470("Creative mode is needed to give items directly.").method_27692(class_124.field_1054);
        }
    }

    private void drawScrollBar(class_332 context, int x, int top, int bottom) {
        int trackHeight = bottom - top;
        context.method_25294(x, top, x + 3, bottom, 0x80304048);
        // When everything fits, the whole track is filled as a full-length thumb, which also
        // avoids dividing by a zero maxScroll below.
        if (maxScroll() <= 0) {
            context.method_25294(x, top, x + 3, bottom, ACCENT);
            return;
        }
        // The thumb shows the visible fraction of the track, at least 24 pixels: a 300 track with
        // visible 400 and content 800 gives max(24, 300*400/800) = 150.
        int thumbHeight = Math.max(24, trackHeight * visibleHeight() / contentHeight());
        // In that case scroll 200 of maxScroll 400 places the thumb (300-150)*200/400 = 75 pixels
        // below the top.
        int thumbY = top + (trackHeight - thumbHeight) * scroll / maxScroll();
        context.method_25294(x, thumbY, x + 3, thumbY + thumbHeight, ACCENT);
    }

    private int left() {
        // Centres the panel with at least a 6-pixel margin: a 1000-wide screen gives width 500 and
        // left 250.
        return Math.max(6, field_22789 / 2 - width() / 2);
    }

    private int width() {
        // Screen width less 12, clamped to the range 330 to 500.
        return Math.min(500, Math.max(330, field_22789 - 12));
    }

    private int visibleHeight() {
        return Math.max(80, field_22790 - 36);
    }

    private int contentHeight() {
        // Ten items give 72 + 460 = 532.
        return 72 + CustomItemStore.items().size() * 46;
    }

    private int maxScroll() {
        // Zero when the content fits; content 532 on a 300-tall screen gives visible 264 and
        // maxScroll 268.
        return Math.max(0, contentHeight() - visibleHeight());
    }

    private static String noneIfBlank(String value) {
        return value == null || value.isBlank() ? "none" : value;
    }
}
