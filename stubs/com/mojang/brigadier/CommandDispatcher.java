// Stand-in for Brigadier's CommandDispatcher: runs a typed command through the registered words.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class CommandDispatcher<S> {

    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Runs the command typed without its slash. */
    public int execute(String input, S source) {
        return root.run(input.trim().split(" +"), 0, source);
    }
}
