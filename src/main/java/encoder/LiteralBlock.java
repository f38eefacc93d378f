/*
 * An encoder command that writes the raw bytes data[offset] through data[offset + length - 1], 8
 * bits each, with 5-bit escape and length headers in front.
 */
package encoder;

import bits.BitWriter;

public final class LiteralBlock extends Command {
    public final short offset;
    public final short length;

    public LiteralBlock(Command command, int offset, int length) {
        super(command);
        this.offset = (short) offset;
        this.length = (short) length;
    }

    @Override
    public final void write(BitWriter bitWriter, byte[] data) {
        for (int index = 0; index < this.length; index++) {
            // count resets to the full length on each pass, so the header tests see the whole run.
            int count = this.length;
            // A length header precedes the first byte, and byte 31 again for runs of up to 62 bytes.
            if (index == 0 || (index == 31 && count <= 62)) {
                bitWriter.appendBits(31, 5);
                if (count > 62) {
                    count -= 31;
                    // Example: length 100 writes 31, then 69 in 16 bits, and no second header.
                    bitWriter.appendBits(count, 16);
                } else if (index == 0) {
                    bitWriter.appendBits(Math.min(count, 31), 5);
                } else {
                    count -= 31;
                    // Example: length 40 writes 31 and 31 before byte 0, then 31 and 9 before byte
                    // 31.
                    bitWriter.appendBits(count, 5);
                }
            }
            bitWriter.appendBits(data[this.offset + index], 8);
        }
    }

    @Override
    public final String toString() {
        short start = this.offset;
        return "<" + (int) start + "::" + (start + this.length - 1) + ">";
    }
}
