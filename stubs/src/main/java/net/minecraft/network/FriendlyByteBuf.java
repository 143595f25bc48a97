// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.*;

public class FriendlyByteBuf {
    final ByteBuffer out = ByteBuffer.allocate(1024), in = out.duplicate();
    public FriendlyByteBuf writeByte(int value) { out.put((byte) value); return this; }
    public FriendlyByteBuf writeFloat(float value) { out.putFloat(value); return this; }
    public FriendlyByteBuf writeBoolean(boolean value) { return writeByte(value ? 1 : 0); }
    public byte readByte() { return in.limit(out.position()).get(); }
    public float readFloat() { return in.limit(out.position()).getFloat(); }
    public boolean readBoolean() { return readByte() != 0; }
}
