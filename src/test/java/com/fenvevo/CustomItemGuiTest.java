/*
 * Runs the mod end to end through Main.main, feeding typed lines as stdin and asserting on the
 * printed output, the saved JSON file and static state such as CustomItemStore.items(). run swaps
 * System.in and System.out around one Main.main call in the per-test game dir and returns all
 * printed text. A later run in the same test finds the config file the earlier one wrote, which is
 * how saving across restarts is checked.
 */
package com.fenvevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvevo.client.CustomItemBrowseScreen;
import com.fenvevo.client.CustomItemScreen;
import com.fenvevo.item.CustomItemStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job run the way a user runs it: the host's part starts the mod from fabric.mod.json and
 * reads the typed lines.
 */
class CustomItemGuiTest {
    /**
     * JUnit makes a new empty directory for each test, so every test starts without
     * config/customitem_gui.json.
     */
    @TempDir
    Path gameDir;

    private String run(String... lines) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Lines are joined with '\n' and no trailing newline, so the last typed line ends the
        // input.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
        try {
            Main.main(new String[] {"--gameDir", gameDir.toString()});
        } finally {
            // Restored in finally, so a throwing run still leaves later tests the real streams;
            // the exception still reaches the test.
            System.setIn(in);
            System.setOut(out);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    @Test
    void commandsOpenTheScreens() throws Exception {
        run("/i");
        // Reads the open screen from field_1755 after the run returns; plain /i and /i create both
        // give CustomItemScreen.
        assertInstanceOf(CustomItemScreen.class, class_310.method_1551().field_1755);
        run("/i browse");
        assertInstanceOf(CustomItemBrowseScreen.class, class_310.method_1551().field_1755);
        run("/i create");
        assertInstanceOf(CustomItemScreen.class, class_310.method_1551().field_1755);
        // An unknown subword fails the command, and its error text is printed.
        assertTrue(run("/i nothing").contains("Unknown or incomplete command"));
    }

    @Test
    void createAndGiveInCreativeFillsTheHeldSlotAndSaves() throws Exception {
        // Field 1 typed as My Sword becomes the id my_sword while the name stays Custom Item;
        // minecraft:nothing is no known enchantment, so only sharpness=3 appears.
        String output = run("/i", "type 1 My Sword", "type 7  one ;;two", "type 8 sharpness:3, minecraft:nothing:2", "slot 2",
                "click Create + Give");
        // Hotbar slot 2 is sent as slot 38, that is 36 plus the hotbar index; slot 4 later gives
        // 40 the same way.
        assertTrue(output.contains("creative slot packet: slot 38: minecraft:stick {minecraft:custom_name='Custom Item'{italic=false}"), output);
        assertTrue(output.contains("strings=[my_sword]"));
        // No ability was typed, yet the lore ends with Ability: lightning, the create screen's
        // starting ability.
        assertTrue(output.contains("'Ability: lightning'{italic=false}]]} enchantments={minecraft:sharpness=3}"), output);
        assertTrue(output.contains("Created my_sword in your selected hotbar slot."));
        assertTrue(class_310.method_1551().field_1724.method_31548().method_5438(2).toString().contains("strings=[my_sword]"));
        assertTrue(Files.readString(gameDir.resolve("config/customitem_gui.json")).contains("\"id\": \"my_sword\""));
        // Saved items come back after a restart.
        output = run("/i browse");
        assertTrue(output.contains("Custom Item  [my_sword]"), output);
    }

    @Test
    void createAndGiveInSurvivalCopiesTheGiveCommand() throws Exception {
        // In survival no slot packet is sent; the /give text goes to the clipboard instead, with
        // the name as JSON text and italic false.
        String output = run("/i", "gamemode survival", "click Create + Give");
        assertTrue(output.contains("clipboard: /give @s minecraft:stick[custom_name='{\"text\":\"Custom Item\",\"italic\":false}'"), output);
        assertTrue(output.contains("chat: Creative mode is needed to receive it directly. /give copied to clipboard."));
        assertFalse(output.contains("creative slot packet"));
        output = run("/i", "type 3 Bob's Sword", "gamemode survival", "click Create + Give");
        // The apostrophe is escaped with a backslash inside the single-quoted component.
        assertTrue(output.contains("custom_name='{\"text\":\"Bob\\'s Sword\",\"italic\":false}'"), output);
    }

    @Test
    void createWithAPngGeneratesThePack() throws Exception {
        // Only the .png name and a few bytes; the test checks that the file is copied into the
        // pack, not the image itself.
        Path png = Files.write(gameDir.resolve("gem.png"), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        Path pack = gameDir.resolve("resourcepacks/FenveVo-Generated");
        String output = run("/i", "type 1 gem", "type 5 " + png, "click Create + Give", "click Open Generated Pack");
        // customitem_gui is MOD_ID, as the config file name shows, so the note passes
        // CustomItemFactory's prefix check and item_model is set.
        assertTrue(output.contains("minecraft:item_model=customitem_gui:gem}"), output);
        assertTrue(output.contains("chat: Generated texture pack. Enable/reload it in Resource Packs."));
        assertTrue(output.contains("opened folder: " + pack));
        assertTrue(Files.exists(pack.resolve("pack.mcmeta")));
        assertTrue(Files.exists(pack.resolve("assets/customitem_gui/textures/item/gem.png")));
        assertTrue(Files.readString(pack.resolve("assets/customitem_gui/items/gem.json")).contains("\"customitem_gui:item/gem\""));
        assertTrue(Files.readString(pack.resolve("assets/customitem_gui/models/item/gem.json")).contains("\"customitem_gui:item/gem\""));

        output = run("/i", "type 1 plain", "type 5 " + gameDir.resolve("notes.txt"), "click Create + Give");
        assertTrue(output.contains("chat: No PNG selected. Item will use vanilla texture."), output);
        assertFalse(output.contains("item_model"));
    }

    @Test
    void savedItemsInTheCreateScreen() throws Exception {
        String output = run("/i", "click Load Saved", "click Next >");
        assertTrue(output.contains("No saved item selected."), output);
        assertTrue(output.contains("No saved items yet."));

        // Re-creating "a" replaces it in place; from it, Previous and Next wrap.
        output = run("/i", "type 1 a", "click Create + Give", "type 1 b", "type 2 Not An Item", "click Create + Give",
                "type 1 a", "click Create + Give", "click < Previous", "click Next >", "click Next >", "slot 4", "click Give Selected", "click Delete");
        // After the third create the store holds a, b with a selected; Previous wraps to b, the
        // first Next wraps to a, and the second lands on b again.
        assertTrue(output.substring(output.indexOf("> click < Previous"), output.indexOf("> click Next >")).contains("Loaded b."), output);
        assertTrue(output.substring(output.indexOf("> click Next >")).contains("Loaded a."));
        // The last Next left b selected; its base item Not An Item is no valid id, so Give
        // Selected puts air in hotbar slot 4, sent as slot 40.
        assertTrue(output.contains("creative slot packet: slot 40: minecraft:air"));
        assertTrue(output.contains("Deleted b."));
        assertEquals("a", CustomItemStore.items().get(0).id);
        assertEquals(1, CustomItemStore.items().size());
    }

    @Test
    void browseListsGivesDeletesAndScrolls() throws Exception {
        assertTrue(run("/i browse").contains("No created items saved yet."));
        // Fields that the file lacks keep their defaults.
        Files.createDirectories(gameDir.resolve("config"));
        // Only ids are given; the other fields keep their Java defaults, which is why no null
        // shows up in the output.
        Files.writeString(gameDir.resolve("config/customitem_gui.json"), "[{\"id\":\"a\"},{\"id\":\"b\"},{\"id\":\"c\"},{\"id\":\"d\"}]");
        // Row numbers in the button labels count from 1: Give 3 is c and Delete 2 is b.
        String output = run("/i browse", "click Give 3", "click Delete 2", "scroll -100", "scroll 100");
        assertFalse(output.contains("null"), output);
        assertTrue(output.contains("Gave c to selected hotbar slot."));
        assertTrue(output.contains("Deleted b."));
        assertEquals(3, CustomItemStore.items().size());
        // Three rows: content 210 against 204 visible, so the wheel moves 6 px and no further.
        String scrolled = output.substring(output.indexOf("> scroll -100"), output.indexOf("> scroll 100"));
        // Scrolled to the bottom, row a sits at y 52, which is 6 px above the y 58 it returns to
        // after scrolling up.
        assertTrue(scrolled.contains("22,52 text   [a]") && scrolled.contains("289,52 52x20 button Give"), scrolled);
        assertTrue(output.substring(output.indexOf("> scroll 100")).contains("22,58 text   [a]"));

        output = run("/i", "scroll -1000");
        // The create screen scrolls too; after a -1000 wheel, the field showing custom_item is
        // drawn at y -512.
        assertTrue(output.substring(output.indexOf("> scroll")).contains("22,-512 373x20 field [custom_item]"), output);
    }

    @Test
    void usingACreatedItemCastsItsAbility() throws Exception {
        // Creates fb with the Fireball button, loud with ability typed as HEAL and quiet with a
        // blank ability, each in a new hotbar slot and used at once; slot 3 is then used empty.
        String output = run("/i", "type 1 fb", "click Fireball", "click Create + Give", "use",
                "slot 1", "type 1 loud", "type 6 HEAL", "click Create + Give", "use",
                "slot 2", "type 1 quiet", "type 6", "click Create + Give", "use", "slot 3", "use");
        // Yaw and pitch stay 0, so the look vector is (0, 0, 1); its first two parts come out as
        // negative zero and print as -0.000000.
        assertTrue(output.contains("command sent: /execute at @s anchored eyes run summon minecraft:fireball ^ ^ ^2 {Motion:[-0.000000,-0.000000,1.000000]}"), output);
        assertTrue(output.contains("command sent: /effect give @s minecraft:instant_health 1 1"));
        // Exactly two commands, fireball and heal, since HEAL is lowercased; quiet and the empty
        // slot send none.
        assertEquals(2, output.split("command sent").length - 1);
        // On the server side the listener passes, even for the fireball.
        class_310.method_1551().field_1724.method_31548().setSelectedSlot(0);
        class_1937 server = new class_1937(false) {
        };
        // Slot 0 holds fb, yet a world built with false gets field_5811 straight back from the
        // invoker.
        assertEquals(class_1269.field_5811, UseItemCallback.EVENT.invoker().interact(class_310.method_1551().field_1724, server, class_1268.field_5808));
    }
}
