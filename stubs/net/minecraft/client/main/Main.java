package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * Stand-in for the Minecraft client as Fabric launches it, with Fabric Loader's and Fabric API's
 * part: it starts the client entrypoints from fabric.mod.json, registers the client commands, puts
 * a creative player in a world, then reads the user's lines from standard input (/COMMAND,
 * click LABEL [N], type N TEXT, scroll AMOUNT, use, slot N, gamemode creative|survival) and prints
 * what the game would show.
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>(Map.of("--gameDir", "run", "--width", "427", "--height", "240"));
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i], args[i + 1]);
        }
        class_310 client = new class_310(new File(options.get("--gameDir")), Integer.parseInt(options.get("--width")), Integer.parseInt(options.get("--height")));
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // Only plain class-name strings with a public no-argument constructor work here;
            // Fabric Loader also accepts objects naming a language adapter and value, and field or
            // method references.
            for (JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        }
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        // Fabric API hands listeners a real CommandRegistryAccess; this passes null.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        client.field_1687 = new class_638();
        client.field_1724 = new class_746();
        client.field_1724.method_31549().field_7477 = true;
        client.field_1761 = new class_636();

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) {
            System.out.println("> " + line);
            String[] words = line.trim().split(" ", 3);
            String rest = line.trim().substring(words[0].length()).trim();
            switch (words[0]) {
                case "click" -> click(client.field_1755, rest);
                case "type" -> widgets(client.field_1755, class_342.class).get(Integer.parseInt(words[1]) - 1).method_1852(words.length > 2 ? words[2] : "");
                case "scroll" -> client.field_1755.method_25401(0, 0, 0, Double.parseDouble(rest));
                case "use" -> UseItemCallback.EVENT.invoker().interact(client.field_1724, client.field_1687, class_1268.field_5808);
                case "slot" -> client.field_1724.method_31548().setSelectedSlot(Integer.parseInt(rest));
                case "gamemode" -> client.field_1724.method_31549().field_7477 = rest.equals("creative");
                default -> {
                    try {
                        dispatcher.execute(line.startsWith("/") ? line.substring(1) : "", () -> client);
                    } catch (CommandSyntaxException exception) {
                        // Fabric would send a command that the client dispatcher doesn't know on
                        // to the server and show other syntax errors' own messages; here every
                        // failure prints this one line.
                        System.out.println("Unknown or incomplete command");
                    }
                }
            }
            client.runTasks();
            if (client.field_1755 != null) {
                client.field_1755.method_25394(new class_332(), 0, 0, 0.0F);
            }
        }
    }

    /**
     * "Give 2" presses the second button labelled Give.
     */
    private static void click(class_437 screen, String text) {
        String label = text;
        int number = 1;
        if (text.matches(".* \\d+")) {
            label = text.substring(0, text.lastIndexOf(' '));
            number = Integer.parseInt(text.substring(text.lastIndexOf(' ') + 1));
        }
        List<class_4185> matching = new ArrayList<>();
        for (class_4185 button : widgets(screen, class_4185.class)) {
            if (button.method_25369().getString().equals(label)) {
                matching.add(button);
            }
        }
        matching.get(number - 1).method_25306();
    }

    private static <T> List<T> widgets(class_437 screen, Class<T> type) {
        return screen.method_25396().stream().filter(type::isInstance).map(type::cast).toList();
    }
}
