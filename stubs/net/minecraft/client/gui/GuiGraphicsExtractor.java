// Stand-in for Minecraft's GuiGraphicsExtractor: records what a screen draws, a line each, to be printed.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {

    public final List<String> drawn = new ArrayList<>();

    public void text(Font font, Component text, int x, int y, int color) {
        drawn.add("text at " + x + "," + y + ": " + text);
    }

    /** A sprite is a PNG under assets/NAMESPACE/textures/gui/sprites/ on the classpath. */
    public void blitSprite(String pipeline, Identifier sprite, int x, int y, int width, int height) {
        String file = "/assets/" + sprite.namespace() + "/textures/gui/sprites/" + sprite.path() + ".png";
        String found = getClass().getResource(file) == null ? "MISSING sprite " : "sprite ";
        drawn.add(found + sprite + " at " + x + "," + y + " size " + width + "x" + height);
    }
}
