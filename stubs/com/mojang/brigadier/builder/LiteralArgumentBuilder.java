// Stand-in for Brigadier's LiteralArgumentBuilder: a word of a command, its sub-commands and what it runs.
package com.mojang.brigadier.builder;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;

public class LiteralArgumentBuilder<S> {

    private final String literal;
    private final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
    private Command<S> command;

    private LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        children.put(child.literal, child);
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    /** Runs the command whose words from index on follow this one; unknown or incomplete ones are refused. */
    public int run(String[] words, int index, S source) {
        if (index < words.length) {
            LiteralArgumentBuilder<S> child = children.get(words[index]);
            if (child != null) {
                return child.run(words, index + 1, source);
            }
        } else if (command != null) {
            return command.run(new CommandContext<>(source));
        }
        throw new IllegalArgumentException("Unknown or incomplete command: " + String.join(" ", words));
    }
}
