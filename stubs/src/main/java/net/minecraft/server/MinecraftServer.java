// Stand-in for Minecraft's MinecraftServer, with its PlayerList.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.*;

public class MinecraftServer {
    final Map<String, ServerLevel> levels = new LinkedHashMap<>();
    final PlayerList players = new PlayerList(new ArrayList<>());
    /**
     * Levels are keyed by name, not by Minecraft's ResourceKey.
     */
    public MinecraftServer(String... d) { for (var n : d) levels.put(n, new ServerLevel(this, n)); }
    public Collection<ServerLevel> getAllLevels() { return levels.values(); }
    public ServerLevel getLevel(String d) { return levels.get(d); }
    public PlayerList getPlayerList() { return players; }

    public record PlayerList(List<ServerPlayer> getPlayers) {
        public ServerPlayer getPlayer(UUID u) { return getPlayers.stream().filter(p -> p.getUUID().equals(u)).findFirst().orElse(null); }
    }
}
