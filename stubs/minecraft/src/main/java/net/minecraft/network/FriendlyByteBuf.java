// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod and the host example call.
package net.minecraft.network;

import java.nio.ByteBuffer;

/** Bytes written in order and read back in the same order. */
public class FriendlyByteBuf {

    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readerIndex;

    public void writeDouble(double value) {
        this.bytes.putDouble(value);
    }

    public double readDouble() {
        double value = this.bytes.getDouble(this.readerIndex);
        this.readerIndex += Double.BYTES;
        return value;
    }

    public void writeBoolean(boolean value) {
        this.bytes.put((byte) (value ? 1 : 0));
    }

    public boolean readBoolean() {
        return this.bytes.get(this.readerIndex++) != 0;
    }

    public void m_130068_(Enum<?> value) {
        this.bytes.putInt(value.ordinal());
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        int ordinal = this.bytes.getInt(this.readerIndex);
        this.readerIndex += Integer.BYTES;
        return type.getEnumConstants()[ordinal];
    }
}
