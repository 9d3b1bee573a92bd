/*
 * Checks that ConfigData writes its fields to sillyautototem.json in the config directory, reads
 * them back, and falls back to defaults when the file is absent or unreadable. Defaults are
 * compared as the Gson JSON of a fresh ConfigData, so every field is checked at once. setUp points
 * ConfigData at the config directory and deletes the file, so each test starts without one.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import silly.autototem.ConfigData;

/** Settings persist in config/sillyautototem.json. */
class ConfigDataTest {

    private static final String DEFAULTS = new Gson().toJson(new ConfigData());
    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("sillyautototem.json");

    @BeforeEach
    void setUp() throws Exception {
        ConfigData.init(FabricLoader.getInstance().getConfigDir());
        Files.deleteIfExists(file);
    }

    @Test
    void savedValuesAreReadBack() {
        ConfigData.configInstance = new ConfigData();
        ConfigData.configInstance.enabled = false;
        ConfigData.configInstance.equipDelaySeconds = 2.5;
        ConfigData.configInstance.alertChatColour = ChatFormatting.AQUA;
        ConfigData.save();
        // A new object before load, so the asserted values can only have come from the file.
        ConfigData.configInstance = new ConfigData();
        ConfigData.load();
        assertFalse(ConfigData.configInstance.enabled);
        assertEquals(2.5, ConfigData.configInstance.equipDelaySeconds);
        assertEquals(ChatFormatting.AQUA, ConfigData.configInstance.alertChatColour);
    }

    @Test
    void missingEmptyOrBrokenFileGivesDefaults() throws Exception {
        ConfigData.configInstance = new ConfigData();
        ConfigData.load();
        assertEquals(DEFAULTS, new Gson().toJson(ConfigData.configInstance));
        // Loading with no file gives defaults and does not create the file.
        assertFalse(Files.exists(file));
        for (String text : new String[] {"", "{\"enabled\": fals"}) {
            Files.writeString(file, text);
            // enabled is set to false before each load, so a load that kept the old object would
            // fail the comparison: both an empty file and truncated JSON must reset every field.
            ConfigData.configInstance.enabled = false;
            ConfigData.load();
            assertEquals(DEFAULTS, new Gson().toJson(ConfigData.configInstance), text);
        }
    }
}
