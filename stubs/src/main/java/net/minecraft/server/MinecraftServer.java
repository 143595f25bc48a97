// Stand-in for Minecraft's MinecraftServer, with its PlayerList.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.*;

public class MinecraftServer {
    private final Map<String, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    public MinecraftServer(String... dimensions) { for (String d : dimensions) levels.put(d, new ServerLevel(this, d)); }
    public Collection<ServerLevel> getAllLevels() { return levels.values(); }
    public ServerLevel getLevel(String dimension) { return levels.get(dimension); }
    public PlayerList getPlayerList() { return playerList; }

    public static class PlayerList {
        private final List<ServerPlayer> players = new ArrayList<>();
        public List<ServerPlayer> getPlayers() { return players; }

        public ServerPlayer getPlayer(UUID uuid) {
            for (ServerPlayer player : players) if (player.getUUID().equals(uuid)) return player;
            return null;
        }
    }
}
