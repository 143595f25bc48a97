// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import java.util.*;

public class CommandDispatcher<S> {
    final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");
    public void register(LiteralArgumentBuilder<S> c) { root.then(c); }

    public int execute(String in, S s) throws CommandSyntaxException {
        var n = root;
        // Only literal words match here; Brigadier also parses arguments.
        for (var w : in.trim().split("\\s+")) {
            n = n.children.get(w);
            if (n == null) throw new CommandSyntaxException("Unknown command: " + in + " (at '" + w + "')");
        }
        if (n.command == null) throw new CommandSyntaxException("Incomplete command: " + in);
        return n.command.run(new CommandContext<>(s));
    }

    public interface Command<S> { int run(CommandContext<S> c) throws CommandSyntaxException; }

    public static class LiteralArgumentBuilder<S> {
        final String literal;
        final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
        Command<S> command;
        public LiteralArgumentBuilder(String l) { literal = l; }
        /**
         * A duplicate literal is ignored; Brigadier merges it into the existing node.
         */
        public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> c) { children.putIfAbsent(c.literal, c); return this; }
        public LiteralArgumentBuilder<S> executes(Command<S> c) { command = c; return this; }
    }
}
