// Stand-in for Minecraft's Component: chat and GUI text.
package net.minecraft.network.chat;

public interface Component {

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    /** The plain text, without colours. */
    String getString();

    MutableComponent copy();
}
