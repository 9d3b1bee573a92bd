// Stand-in for Minecraft's MultiPlayerGameMode: clicks in container menus, done at once on the client.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {

    /** SWAP exchanges a menu slot of the player's own menu with inventory slot button (40 is the offhand). */
    public void handleContainerInput(int containerId, int slot, int button, ContainerInput input, LocalPlayer player) {
        int from = player.containerMenu.inventorySlot(slot);
        if (containerId != player.containerMenu.containerId || input != ContainerInput.SWAP || from < 0) {
            return;
        }
        Inventory inventory = player.getInventory();
        ItemStack moved = inventory.getItem(from);
        inventory.setItem(from, inventory.getItem(button));
        inventory.setItem(button, moved);
    }
}
