// Stand-in for Minecraft's ClientboundEntityEventPacket: the server tells that an entity had an event (35: totem used).
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;

public class ClientboundEntityEventPacket {

    private final Entity entity;
    private final byte eventId;

    public ClientboundEntityEventPacket(Entity entity, byte eventId) {
        this.entity = entity;
        this.eventId = eventId;
    }

    public Entity getEntity(ClientLevel level) {
        return entity;
    }

    public byte getEventId() {
        return eventId;
    }
}
