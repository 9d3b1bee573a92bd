/*
 * Client entry point that points the config at the loader's config directory and loads it, then
 * registers the open-settings key. At the end of every client tick it advances the delayed equip
 * countdown and opens the settings screen once per queued key press. It also registers the
 * "autototem config" command, which opens the screen with a null parent.
 */
package silly.autototem;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;

public class FMain implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Initialize config system with config directory then load
        FabricLoader loader = FabricLoader.getInstance();
        // init must run before load, since with no file path both load and save return without
        // touching disk.
        ConfigData.init(loader.getConfigDir());
        ConfigData.load();

        // Register the keybinding
        KeyMappingHelper.registerKeyMapping(Constants.openConfigKey);

        // Register client tick event for delay timer and key press handling
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The countdown only advances while a player and level exist, so a scheduled equip
            // waits outside a world.
            if (client.player != null && client.level != null) {
                CommonClass.onClientTick();
            }

            // Open the config screen when the key is pressed
            while (Constants.openConfigKey.consumeClick()) {
                // The current screen is passed as the parent, so Done returns to it.
                client.setScreenAndShow(new AutoTotemConfigScreen(client.gui.screen()));
            }
        });

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommands.literal("autototem")
                .then(
                  ClientCommands.literal("config")
                    .executes(context -> {
                        Minecraft client = Minecraft.getInstance();
                        client.execute(() -> client.setScreenAndShow(new AutoTotemConfigScreen(null)));
                        return 1;
                    })
                )
            );
        });

    }

}
