/*
 * Opens the mod's settings screen three ways, by the /autototem config command, by key code 13
 * followed by a tick, and through the Mod Menu entrypoint, and checks where Done returns each
 * time. Other tests click each toggle, type into the delay box and cycle the colour button. After
 * every action they read the file back with Gson, which shows that each change is written at once
 * rather than only on Done.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Function;

import com.google.gson.Gson;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import silly.autototem.AutoTotemConfigScreen;
import silly.autototem.ConfigData;

/** The settings screen from the command, the key and Mod Menu, and what it saves. */
class ConfigScreenTest {

    private ExampleClient host;

    @BeforeEach
    void setUp() throws Exception {
        host = ExampleClient.start();
        // The same config/sillyautototem.json that FabricLoader's config directory resolves to,
        // relative to the working directory.
        Files.deleteIfExists(Path.of("config", "sillyautototem.json"));
        ConfigData.configInstance = new ConfigData();
    }

    private ConfigData saved() throws Exception {
        return new Gson().fromJson(Files.readString(Path.of("config", "sillyautototem.json")), ConfigData.class);
    }

    private Screen screen() {
        return host.client.gui.screen();
    }

    @Test
    void doneReturnsToWhereTheScreenWasOpenedFrom() {
        host.run("/autototem config");
        assertInstanceOf(AutoTotemConfigScreen.class, screen());
        host.run("click Done");
        // Opened from the game, Done leaves no screen open.
        assertNull(screen());

        Screen open = new Screen(Component.literal("Inventory")) {
        };
        host.client.setScreenAndShow(open);
        host.run("key 13");
        // A key press alone changes nothing; the screen opens on the next tick, over the screen
        // that was already open.
        assertEquals(open, screen());
        host.run("tick");
        assertInstanceOf(AutoTotemConfigScreen.class, screen());
        host.run("click Done");
        assertEquals(open, screen());

        host.run("modmenu");
        assertInstanceOf(AutoTotemConfigScreen.class, screen());
        host.run("click Done");
        // Opened through Mod Menu, Done goes back to the "Mods" list.
        assertEquals("Mods", screen().getTitle().getString());
    }

    @Test
    void eachToggleSavesAtOnce() throws Exception {
        host.run("/autototem config");
        List<Function<ConfigData, Boolean>> fields = List.of(c -> c.enabled, c -> c.switchToShield,
                c -> c.alertTotemUse, c -> c.alertNoTotemsLeft, c -> c.alertNoShield);
        // Kept in the same order as fields, so that index i pairs a button label with the setting
        // it flips.
        String[] labels = {"Mod Enabled", "Equip Shield", "ALERT: Totem Used", "ALERT: No Totems", "ALERT: No Shield"};
        for (int i = 0; i < labels.length; i++) {
            boolean before = fields.get(i).apply(ConfigData.configInstance);
            host.run("click " + labels[i]);
            // Each click must flip the value in the saved file, compared with the value in memory
            // before the click.
            assertEquals(!before, fields.get(i).apply(saved()), labels[i]);
        }
    }

    @Test
    void delayBoxSavesNumbersOnly() throws Exception {
        host.run("/autototem config");
        host.run("type 2.5");
        assertEquals(2.5, saved().equipDelaySeconds);
        for (String text : new String[] {"", ".", "x"}) {
            // "type " with an empty text is trimmed to "type" and so clears the box; an empty box,
            // a lone "." and "x" are not numbers and leave the saved 2.5 unchanged.
            host.run("type " + text);
            assertEquals(2.5, saved().equipDelaySeconds, text);
        }
    }

    @Test
    void colourButtonCyclesAndAlertLabelsFollow() throws Exception {
        host.run("/autototem config");
        // ChatFormatting's declaration order starting after RED and wrapping back to it, so seven
        // clicks visit every colour once.
        List<ChatFormatting> order = List.of(ChatFormatting.GOLD, ChatFormatting.YELLOW, ChatFormatting.GREEN,
                ChatFormatting.AQUA, ChatFormatting.LIGHT_PURPLE, ChatFormatting.WHITE, ChatFormatting.RED);
        for (ChatFormatting colour : order) {
            host.run("click Alert Color");
            assertEquals(colour, saved().alertChatColour);
            long following = screen().children().stream()
                    .filter(w -> w.getMessage().toString().startsWith("<" + colour + ">ALERT: ")).count();
            assertEquals(3, following, colour.name());
        }
    }
}
