// Stand-in for Forge's ChannelBuilder.
package net.minecraftforge.network;

import net.minecraft.resources.*;

public record ChannelBuilder(Identifier name) {
    public static ChannelBuilder named(Identifier n) { return new ChannelBuilder(n); }
    /**
     * Ignores the version, whereas Forge uses it to reject a connection that reports another
     * protocol version.
     */
    public ChannelBuilder networkProtocolVersion(int v) { return this; }
    public SimpleChannel simpleChannel() { return new SimpleChannel(); }
}
