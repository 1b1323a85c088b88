// Stand-in for Brigadier's CommandDispatcher: commands without arguments.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.*;

public final class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) { commands.put(command.literal(), command.command()); }

    /**
     * Only an exact literal matches; Brigadier would throw CommandSyntaxException instead.
     */
    public int execute(String input, S source) {
        return Optional.ofNullable(commands.get(input)).orElseThrow(() -> new IllegalArgumentException("Unknown command: " + input))
                .run(new CommandContext<>(source));
    }
}
