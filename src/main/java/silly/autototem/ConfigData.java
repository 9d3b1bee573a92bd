package silly.autototem;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.ChatFormatting;

/**
 * Gson maps the public fields by name, so renaming one makes existing files fall back to that
 * field's default.
 */
public class ConfigData {

    private static Gson GSON = new GsonBuilder().setPrettyPrinting().create(); // Sets up json builder
    private static Path configFile; // Holds config location

    public static ConfigData configInstance = new ConfigData(); // Holds the configuration data

    // Actual configuration data
    public boolean enabled = true; // Whether the mod is on
    public boolean switchToShield = true; // Whether to switch to the shield in the absence of a totem
    public double equipDelaySeconds = 1.0; // Number of seconds to wait before equipping (double for decimals)
    public boolean alertTotemUse = false; // Whether to display an alert when a totem is used
    public boolean alertNoTotemsLeft = false; // Whether to display an alert when no more totems are left and the mod attempts to grab the shield
    public boolean alertNoShield = false; // Whether to display an alert when the mod cannot find neither a totem nor a shield

    // Default color set to RED
    public ChatFormatting alertChatColour = ChatFormatting.RED;

    public static void init(Path configPath) {
        // The file is sillyautototem.json inside the given directory.
        configFile = configPath.resolve(Constants.MOD_ID + ".json");
    }

    public static void load() {
        // Before init, or with no file, the defaults stay and nothing is written.
        if (configFile == null || !Files.exists(configFile)) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(configFile)) {
            configInstance = GSON.fromJson(reader, ConfigData.class);
            // An empty file makes fromJson return null.
            if (configInstance == null) {
                configInstance = new ConfigData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The file is left as is until the next save overwrites it.
            configInstance = new ConfigData(); // Fall back to defaults on error
        }
    }

    public static void save() {
        // Saves are dropped until init has set the path.
        if (configFile == null) {
            return;
        }
        try (Writer writer = Files.newBufferedWriter(configFile)) {
            GSON.toJson(configInstance, writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
