// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;

public class MinecraftServer {
    private final Map<String, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();

    public MinecraftServer(String... dimensions) {
        for (String dimension : dimensions) levels.put(dimension, new ServerLevel(this, dimension));
    }

    public Collection<ServerLevel> getAllLevels() { return levels.values(); }
    public ServerLevel getLevel(String dimension) { return levels.get(dimension); }
    public PlayerList getPlayerList() { return playerList; }
}
