// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.*;

public class FriendlyByteBuf {
    /**
     * Capacity is fixed at 1024 bytes, unlike Minecraft's growable Netty buffer.
     */
    final ByteBuffer out = ByteBuffer.allocate(1024), in = out.duplicate();
    public FriendlyByteBuf writeByte(int v) { out.put((byte) v); return this; }
    public FriendlyByteBuf writeFloat(float v) { out.putFloat(v); return this; }
    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public byte readByte() { return in.limit(out.position()).get(); }
    public float readFloat() { return in.limit(out.position()).getFloat(); }
    public boolean readBoolean() { return readByte() != 0; }
}
