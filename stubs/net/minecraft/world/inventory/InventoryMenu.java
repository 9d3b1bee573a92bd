// Stand-in for Minecraft's InventoryMenu: the player's own menu and its slot layout.
package net.minecraft.world.inventory;

public class InventoryMenu {

    public final int containerId = 0;

    /** The inventory slot behind a menu slot: 36-44 are hotbar 0-8, 9-35 the same index; -1 for the rest. */
    public int inventorySlot(int menuSlot) {
        if (menuSlot >= 36 && menuSlot <= 44) {
            return menuSlot - 36;
        }
        return menuSlot >= 9 && menuSlot <= 35 ? menuSlot : -1;
    }
}
