// Stand-in for Minecraft's ContainerInput: how a click in a container menu acts.
package net.minecraft.world.inventory;

public enum ContainerInput {
    SWAP
}
