// Stand-in for Minecraft's client: the player, world and screens that the host sets up.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    public final Gui gui = new Gui();
    public final Font font = new Font();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** There is one thread here, so the task runs at once. */
    public void execute(Runnable task) {
        task.run();
    }

    /** Shows the screen, laid out for a GUI of 427x240; null goes back to the game. */
    public void setScreenAndShow(Screen screen) {
        gui.setScreen(screen);
        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }
}
