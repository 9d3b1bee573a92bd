package silly.autototem.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import silly.autototem.CommonClass;
import silly.autototem.ConfigData;

/**
 * The client learns that a totem was used from entity event 35; Fabric API has no event for it.
 */
@Mixin(ClientPacketListener.class)
public class ClientPacketListenerMixin {

    // TAIL, because the real method first hands itself over to the game thread.
    @Inject(method = "handleEntityEvent", at = @At("TAIL"))
    private void onHandleEntityEvent(ClientboundEntityEventPacket packet, CallbackInfo ci) {
        Minecraft client = Minecraft.getInstance();
        if (packet.getEventId() != 35 || client.player == null || client.level == null) return;

        // Only the local player's own totem counts.
        if (packet.getEntity(client.level) == client.player && ConfigData.configInstance.enabled) {
            // 20 client ticks a second
            CommonClass.scheduleEquip((int) (ConfigData.configInstance.equipDelaySeconds * 20));
        }
    }
}
