// Stand-in for Minecraft's LocalPlayer: the client's player, its inventory, health and chat.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

/**
 * containerMenu here is always the player's own menu, whereas Minecraft's changes when a container
 * opens.
 */
public class LocalPlayer extends Entity {

    public final InventoryMenu containerMenu = new InventoryMenu();
    /** What the chat shows, oldest first. */
    public final List<Component> chat = new ArrayList<>();
    private final Inventory inventory = new Inventory();
    private float health = 20;

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getOffhandItem() {
        return inventory.getItem(40);
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public boolean isAlive() {
        return health > 0;
    }

    public void sendSystemMessage(Component message) {
        chat.add(message);
    }
}
