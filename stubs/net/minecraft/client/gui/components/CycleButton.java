// Stand-in for Minecraft's CycleButton: each click moves to the next value, shown as "NAME: VALUE".
package net.minecraft.client.gui.components;

import java.util.List;

import net.minecraft.network.chat.Component;

/**
 * Each click moves one value forward, wrapping, then tells the OnValueChange; Minecraft's
 * CycleButton steps back when shift is held, which this stub never does.
 */
public class CycleButton<T> extends AbstractWidget {

    private final Component name;
    private final List<T> values;
    private final List<Component> labels;
    private final OnValueChange<T> onValueChange;
    private int index;

    private CycleButton(int x, int y, int width, int height, Component name, Builder<T> builder, OnValueChange<T> onValueChange) {
        super(x, y, width, height, null);
        this.name = name;
        this.values = builder.values;
        this.labels = builder.labels;
        this.onValueChange = onValueChange;
        this.index = values.indexOf(builder.initialValue);
        setMessage(label());
    }

    public static Builder<Boolean> booleanBuilder(Component on, Component off, boolean initialValue) {
        return new Builder<>(List.of(true, false), List.of(on, off), initialValue);
    }

    public T getValue() {
        return values.get(index);
    }

    @Override
    public void onClick() {
        index = (index + 1) % values.size();
        setMessage(label());
        onValueChange.onValueChange(this, getValue());
    }

    private Component label() {
        return name.copy().append(Component.literal(": ")).append(labels.get(index));
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static class Builder<T> {

        private final List<T> values;
        private final List<Component> labels;
        private final T initialValue;

        private Builder(List<T> values, List<Component> labels, T initialValue) {
            this.values = values;
            this.labels = labels;
            this.initialValue = initialValue;
        }

        public CycleButton<T> create(int x, int y, int width, int height, Component name, OnValueChange<T> onValueChange) {
            return new CycleButton<>(x, y, width, height, name, this, onValueChange);
        }
    }
}
