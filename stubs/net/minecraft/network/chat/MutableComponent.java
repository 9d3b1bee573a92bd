// Stand-in for Minecraft's MutableComponent: a text with a colour and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {

    private final String text;
    private ChatFormatting style;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(text);
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text).withStyle(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    /** The text with each colour shown where it starts, such as "<RED>ALERT: <WHITE>Totem Used". */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(style == null ? text : "<" + style + ">" + text);
        siblings.forEach(out::append);
        return out.toString();
    }
}
