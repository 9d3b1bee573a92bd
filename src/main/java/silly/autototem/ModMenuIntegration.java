/*
 * Gives Mod Menu a factory for the settings screen, with the caller's screen as parent, so Done
 * returns there.
 */
package silly.autototem;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.minecraft.client.gui.screens.Screen;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return (Screen parent) -> new AutoTotemConfigScreen(parent);
    }
}
