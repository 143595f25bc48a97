// Stand-in for Forge's ServerLifecycleHooks.
package net.minecraftforge.server;

import net.minecraft.server.*;

/**
 * Holds only what setCurrentServer stores.
 */
public class ServerLifecycleHooks {
    static MinecraftServer server;
    public static MinecraftServer getCurrentServer() { return server; }
    public static void setCurrentServer(MinecraftServer s) { server = s; }
}
