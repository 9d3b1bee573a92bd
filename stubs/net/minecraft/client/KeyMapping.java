// Stand-in for Minecraft's KeyMapping: counts presses of its key, once Fabric has registered it.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class KeyMapping {

    /** The mappings the game knows of; KeyMappingHelper adds to it. */
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();

    private final int keyCode;
    private int clickCount;

    public KeyMapping(String name, int keyCode, Category category) {
        this.keyCode = keyCode;
    }

    /** The player pressed the key with this code. */
    public static void click(int keyCode) {
        REGISTERED.stream().filter(mapping -> mapping.keyCode == keyCode).forEach(mapping -> mapping.clickCount++);
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public record Category(Identifier id) {
    }
}
