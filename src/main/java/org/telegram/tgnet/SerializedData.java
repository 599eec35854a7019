/*
 * Builds a byte array of 32-bit ints in write mode, or reads ints back in order from a given array
 * in read mode. The constructor used decides the mode.
 */
package org.telegram.tgnet;

import java.io.ByteArrayOutputStream;

/**
 * Little-endian 32-bit ints written to or read from a byte array.
 */
public class SerializedData {

    private ByteArrayOutputStream out;
    private byte[] in;
    private int position;

    public SerializedData() {
        out = new ByteArrayOutputStream();
    }

    public SerializedData(byte[] data) {
        in = data;
    }

    public void writeInt32(int x) {
        for (int i = 0; i < 4; i++) {
            // write keeps only the low 8 bits, so the least significant byte comes first:
            // 0x12345678 becomes 78 56 34 12.
            out.write(x >> (i * 8));
        }
    }

    /**
     * Past the end of the data it throws when exception is set, and gives 0 otherwise.
     */
    public int readInt32(boolean exception) {
        // position advances only on a full read, so a short read leaves it where it was.
        if (position + 4 > in.length) {
            if (exception) {
                throw new RuntimeException("read int32 error");
            }
            return 0;
        }
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result |= (in[position++] & 0xFF) << (i * 8);
        }
        return result;
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
