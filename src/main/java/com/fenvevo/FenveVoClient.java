/*
 * Startup order matters: the saved item list is loaded before abilities are registered and before
 * any command can open the browse screen, which reads that list. Typing /i or /i create opens the
 * creation screen, and /i browse opens the browse screen. Each handler queues the screen switch on
 * the client and reports success.
 */
package com.fenvevo;

import com.fenvevo.client.CustomItemBrowseScreen;
import com.fenvevo.client.CustomItemScreen;
import com.fenvevo.item.CustomItemAbilities;
import com.fenvevo.item.CustomItemStore;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_310;

/**
 * Client entrypoint: loads the item store, registers abilities and the {@code /i} client command.
 */
public final class FenveVoClient implements ClientModInitializer {
    public static final String MOD_ID = "customitem_gui";

    @Override
    public void onInitializeClient() {
        CustomItemStore.load();
        CustomItemAbilities.register();

        // A bare /i falls through to the same handler as /i create, so both open the creation
        // screen.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(ClientCommandManager.literal("i")
                .then(ClientCommandManager.literal("create").executes(context -> openCreateGui(context.getSource())))
                .then(ClientCommandManager.literal("browse").executes(context -> openBrowseGui(context.getSource())))
                .executes(context -> openCreateGui(context.getSource()))
        ));
    }

    private static int openCreateGui(FabricClientCommandSource source) {
        class_310 client = source.getClient();
        // The screen change is queued with client.execute rather than run inline, so it happens as
        // a later task on the client's executor instead of during command handling; returning 1
        // tells Brigadier the command succeeded.
        client.execute(() -> client.method_1507(new CustomItemScreen()));
        return 1;
    }

    private static int openBrowseGui(FabricClientCommandSource source) {
        class_310 client = source.getClient();
        // Same deferred switch as the create handler, with a fresh browse screen each time, so it
        // always starts unscrolled with an empty status.
        client.execute(() -> client.method_1507(new CustomItemBrowseScreen()));
        return 1;
    }
}
