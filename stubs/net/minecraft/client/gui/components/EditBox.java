// Stand-in for Minecraft's EditBox: a text box that tells its responder each new value.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {

    private String value = "";
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void setValue(String value) {
        this.value = value;
        if (responder != null) {
            responder.accept(value);
        }
    }

    /** Typing adds the text at the end, as with the cursor there. */
    public void insertText(String text) {
        setValue(value + text);
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    @Override
    public String toString() {
        return super.toString() + " [" + value + "]";
    }
}
