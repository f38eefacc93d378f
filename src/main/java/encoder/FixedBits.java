/*
 * One link in a chain of encoder commands that, when written, appends a fixed value of bitCount
 * bits; toString shows it as zero-padded binary.
 */
package encoder;

import bits.BitWriter;

public final class FixedBits extends Command {
    public final short value;
    public final short bitCount;

    public FixedBits(Command command, int value, int bitCount) {
        super(command);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public final void write(BitWriter bitWriter, byte[] data) {
        // The data array is not used; only the stored value is written.
        bitWriter.appendBits(this.value, this.bitCount);
    }

    @Override
    public final String toString() {
        short count = this.bitCount;
        int masked = ((1 << count) - 1) & this.value;
        // The extra top bit keeps leading zeros; substring drops it again.
        int withMarker = (1 << count) | (masked | (1 << count));
        // Example: value 5 with 4 bits gives "10101", printed as "<0101>".
        String binaryString = Integer.toBinaryString(withMarker);
        return "<" + binaryString.substring(1) + ">";
    }
}
