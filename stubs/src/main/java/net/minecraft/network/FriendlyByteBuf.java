// Stand-in for Minecraft's FriendlyByteBuf: a growable byte array written and read in order.
package net.minecraft.network;

import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] data = new byte[16];
    private int written;
    private int read;

    public FriendlyByteBuf writeByte(int value) {
        if (written == data.length) data = Arrays.copyOf(data, written * 2);
        data[written++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (read == written) throw new IndexOutOfBoundsException("Read past the " + written + " bytes written");
        return data[read++];
    }

    public FriendlyByteBuf writeFloat(float value) {
        int bits = Float.floatToIntBits(value);
        for (int shift = 24; shift >= 0; shift -= 8) writeByte(bits >> shift);
        return this;
    }

    public float readFloat() {
        int bits = 0;
        for (int i = 0; i < 4; i++) bits = bits << 8 | readByte() & 0xFF;
        return Float.intBitsToFloat(bits);
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        return writeByte(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }
}
