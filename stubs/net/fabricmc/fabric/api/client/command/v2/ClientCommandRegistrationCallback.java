// Stand-in for Fabric API's ClientCommandRegistrationCallback: the host fires it to fill its command dispatcher.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;

public interface ClientCommandRegistrationCallback {

    Event<ClientCommandRegistrationCallback> EVENT = new Event<>(listeners -> (dispatcher, registryAccess) -> listeners.forEach(listener -> listener.register(dispatcher, registryAccess)));

    /** registryAccess is only passed on; the mod reads nothing from it. */
    void register(CommandDispatcher<FabricClientCommandSource> dispatcher, Object registryAccess);
}
