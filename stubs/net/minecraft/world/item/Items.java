// Stand-in for Minecraft's Items: the items the mod looks for.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item("air", "Air");
    public static final Item TOTEM_OF_UNDYING = new Item("totem_of_undying", "Totem of Undying");
    public static final Item SHIELD = new Item("shield", "Shield");
}
