// Stand-in for Brigadier's CommandContext: the source that runs a command.
package com.mojang.brigadier.context;

public record CommandContext<S>(S source) {
}
