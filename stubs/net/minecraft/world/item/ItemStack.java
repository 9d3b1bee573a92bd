// Stand-in for Minecraft's ItemStack: one item in a slot.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

/**
 * There is no count here, so only air is empty.
 */
public class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(Items.AIR);

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public Component getItemName() {
        return Component.literal(item.name());
    }

    public boolean isEmpty() {
        return item == Items.AIR;
    }
}
