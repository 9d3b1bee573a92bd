// Stand-in for Fabric API's KeyMappingHelper: makes a mod's key mapping known to the game.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public class KeyMappingHelper {

    public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
        KeyMapping.REGISTERED.add(keyMapping);
        return keyMapping;
    }
}
