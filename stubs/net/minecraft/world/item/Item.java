// Stand-in for Minecraft's Item: a kind of item, known by its id and shown by its name.
package net.minecraft.world.item;

public class Item {

    private final String id;
    private final String name;

    public Item(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return id;
    }

    String name() {
        return name;
    }
}
