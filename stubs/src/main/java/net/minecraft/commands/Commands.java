// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.*;
import com.mojang.brigadier.CommandDispatcher.*;
import net.minecraftforge.event.*;

public class Commands {
    final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    /**
     * Registers no vanilla commands; only listeners of the Forge event add any.
     */
    public Commands() { RegisterCommandsEvent.BUS.post(new RegisterCommandsEvent(dispatcher)); }
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String n) { return new LiteralArgumentBuilder<>(n); }

    public void performPrefixedCommand(CommandSourceStack s, String c) {
        try {
            dispatcher.execute(c.replaceFirst("^/", ""), s);
        } catch (com.mojang.brigadier.exceptions.CommandSyntaxException e) { s.sendFailure(net.minecraft.network.chat.Component.literal(e.getMessage())); }
    }
}
