/*
 * Client initializer that loads the saved settings and registers the client command "autototem
 * config", which opens the settings screen with a null parent.
 */
package silly.autototem;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.minecraft.client.Minecraft;

public class FCommands implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Load config
        ConfigData.load();

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommands.literal("autototem")
                .then(
                  ClientCommands.literal("config")
                    .executes(context -> {
                        Minecraft client = Minecraft.getInstance();
                        // The switch is queued with execute so it runs as a separate client task
                        // instead of inside command dispatch.
                        client.execute(() -> client.setScreenAndShow(new AutoTotemConfigScreen(null)));
                        // Returning 1 tells the command dispatcher that the command succeeded.
                        return 1;
                    })
                )
            );

        });

    }

}
