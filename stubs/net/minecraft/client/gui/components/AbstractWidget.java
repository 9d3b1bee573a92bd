// Stand-in for Minecraft's AbstractWidget: bounds and a message; a click runs what the widget does.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {

    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public void onClick() {
    }

    /** How the widget is drawn: its kind, bounds and message. */
    @Override
    public String toString() {
        return getClass().getSimpleName() + " at " + x + "," + y + " size " + width + "x" + height + ": " + message;
    }
}
