// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import java.util.*;

public class CommandDispatcher<S> {
    final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");
    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        var node = root;
        for (String word : input.trim().split("\\s+")) {
            node = node.children.get(word);
            if (node == null) throw new CommandSyntaxException("Unknown command: " + input + " (at '" + word + "')");
        }
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.run(new CommandContext<>(source));
    }

    public interface Command<S> { int run(CommandContext<S> context) throws CommandSyntaxException; }

    public static class LiteralArgumentBuilder<S> {
        final String literal;
        final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
        Command<S> command;
        public LiteralArgumentBuilder(String literal) { this.literal = literal; }
        public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.putIfAbsent(child.literal, child); return this; }
        public LiteralArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
    }
}
