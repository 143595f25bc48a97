// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.*;
import net.minecraft.server.level.*;

public record CommandSourceStack(ServerPlayer player) {
    /**
     * Ignores the server; this source has no player.
     */
    public CommandSourceStack(net.minecraft.server.MinecraftServer s) { this((ServerPlayer) null); }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public void sendFailure(net.minecraft.network.chat.Component m) {
        if (player != null) player.sendSystemMessage(m);
        else System.out.println("[console] " + m.getString());
    }
}
