/*
 * Prints integer values as unsigned decimal text through the inherited JsonPrinter. The output is
 * quoted when serializeAsUnsigned is true and bare otherwise. Bytes and shorts are widened with a
 * mask, and ints and longs go through the unsigned string conversions, so negative inputs print as
 * large positive numbers.
 */
package app.json;

public final class UnsignedJsonWriter extends JsonPrinter {
    public final boolean serializeAsUnsigned;

    @Override
    public final void writeByte(byte b) {
        // The mask turns the byte -1 into 255; for shorts the same mask step turns -1 into 65535.
        int value = b & 0xFF;
        if (serializeAsUnsigned) {
            printQuoted(String.valueOf(value));
        } else {
            print(String.valueOf(value));
        }
    }

    @Override
    public final void writeInt(int i) {
        boolean asUnsigned = serializeAsUnsigned;
        // For example, the int -1 becomes "4294967295" and never prints with a minus sign.
        String unsigned = Integer.toUnsignedString(i);
        if (asUnsigned) {
            printQuoted(unsigned);
        } else {
            print(unsigned);
        }
    }

    @Override
    public final void writeLong(long j) {
        boolean asUnsigned = serializeAsUnsigned;
        String unsigned = Long.toUnsignedString(j);
        if (asUnsigned) {
            printQuoted(unsigned);
        } else {
            print(unsigned);
        }
    }

    @Override
    public final void writeShort(short s) {
        int value = s & 0xFFFF;
        if (serializeAsUnsigned) {
            printQuoted(String.valueOf(value));
        } else {
            print(String.valueOf(value));
        }
    }

    public UnsignedJsonWriter(N3.s_2 writer, boolean serializeAsUnsigned) {
        super(writer);
        this.serializeAsUnsigned = serializeAsUnsigned;
    }
}
