// Stand-in for Minecraft's ClientPacketListener. Where the game has Mixin weave the mods' handlers in, this calls
// each @Inject handler for handleEntityEvent in the classes of the mixin configs that fabric.mod.json names.
package net.minecraft.client.multiplayer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class ClientPacketListener {

    // Read once, as Mixin reads its configs once at start-up.
    private static final List<String> MIXINS = mixinClasses();

    /**
     * Only calls the injected handlers, at once on this thread; Minecraft's own method first moves
     * the packet to the game thread and then acts on the event, such as showing the totem
     * animation for 35.
     */
    public void handleEntityEvent(ClientboundEntityEventPacket packet) {
        MIXINS.forEach(mixin -> injectInto(mixin, "handleEntityEvent", packet));
    }

    private static List<String> mixinClasses() {
        List<String> classes = new ArrayList<>();
        FabricLoader loader = FabricLoader.getInstance();
        for (JsonElement configName : loader.readJson("fabric.mod.json").getAsJsonArray("mixins")) {
            JsonObject config = loader.readJson(configName.getAsString());
            for (JsonElement mixin : config.getAsJsonArray("client")) {
                classes.add(config.get("package").getAsString() + "." + mixin.getAsString());
            }
        }
        return classes;
    }

    private void injectInto(String mixinClass, String method, Object argument) {
        try {
            Class<?> mixin = Class.forName(mixinClass);
            Object instance = null;
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject != null && Arrays.asList(inject.method()).contains(method)) {
                    if (instance == null) {
                        instance = mixin.getDeclaredConstructor().newInstance();
                    }
                    handler.setAccessible(true);
                    handler.invoke(instance, argument, new CallbackInfo(method, false));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot apply mixin " + mixinClass, e);
        }
    }
}
