// Stand-in for Minecraft's ClientLevel: the world the client sees; only its presence matters here.
package net.minecraft.client.multiplayer;

public class ClientLevel {
}
