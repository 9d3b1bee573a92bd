/*
 * Shared constants: the mod id names the config file and the icon sprite, and the key mapping,
 * which is checked every client tick, opens the settings screen.
 */
package silly.autototem;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {

    public static final String MOD_ID = "sillyautototem";
    public static final String MOD_NAME = "autototem";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

    public static final KeyMapping.Category keyCategory = new KeyMapping.Category(Identifier.fromNamespaceAndPath(MOD_ID, "category"));
    /**
     * Registered with the key mapping helper during client setup before its clicks are consumed
     * each tick.
     */
    public static final KeyMapping openConfigKey = new KeyMapping(
            "key." + MOD_NAME + ".openconfig",
            13,
            keyCategory
    );

}
