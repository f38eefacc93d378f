/*
 * An immutable step in a search for the cheapest encoding, holding the command chain so far, the
 * mode, the pending raw byte count and the total bit cost. Each method returns a new state.
 * advance adds a byte to the pending run, and flushLiteral closes that run into a LiteralBlock.
 * withShift latches a mode, and withMatch adds a one-off shift code. isCheaperThan compares two
 * states by cost.
 */
package encoder;

public final class ParseState {
    public final Command command;
    public final int mode;
    public final int bytes;
    public final int bits;
    public static final ParseState EMPTY = new ParseState(Command.EMPTY, 0, 0, 0);

    public ParseState(Command command, int mode, int bytes, int bits) {
        this.command = command;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    public final ParseState advance(int index) {
        Command command = this.command;
        int mode = this.mode;
        int bits = this.bits;
        if (mode == 4 || mode == 2) {
            int code = CodeTable.MODE_CHANGE_CODES[mode][0];
            // Each table entry packs the code's bit width in its high 16 bits and its value in the
            // low 16.
            int codeBits = code >> 16;
            command = new FixedBits(command, 65535 & code, codeBits);
            bits += codeBits;
            mode = 0;
        }
        int bytes = this.bytes;
        // Byte counts 0 and 31 need a new length header, 62 a wider one.
        int added = (bytes != 0 && bytes != 31) ? (bytes == 62 ? 9 : 8) : 18;
        ParseState parseState = new ParseState(command, mode, ++bytes, bits + added);
        // A run that reaches 2078 bytes is closed at once, and the next byte starts a new run.
        return bytes == 2078 ? parseState.flushLiteral(index + 1) : parseState;
    }

    public final ParseState flushLiteral(int index) {
        if (this.bytes == 0) {
            return this;
        }
        // index is one past the run's last byte: index 10 with 3 pending bytes gives the block
        // <7::9>.
        return new ParseState(new LiteralBlock(this.command, index - this.bytes, this.bytes), this.mode, 0, this.bits);
    }

    public final boolean isCheaperThan(ParseState parseState) {
        int code = CodeTable.MODE_CHANGE_CODES[this.mode][parseState.mode];
        int cost = this.bits + (code >> 16);
        int otherBytes = parseState.bytes;
        if (otherBytes > 0) {
            int ownBytes = this.bytes;
            if (ownBytes == 0 || ownBytes > otherBytes) {
                // Ten bits are added when the other state has pending bytes and this one has none
                // or more of them; equal costs count as cheaper.
                cost += 10;
            }
        }
        return cost <= parseState.bits;
    }

    public final ParseState withShift(int newMode, int value) {
        int bits = this.bits;
        Command command = this.command;
        int mode = this.mode;
        if (newMode != this.mode) {
            int code = CodeTable.MODE_CHANGE_CODES[mode][newMode];
            int codeBits = code >> 16;
            command = new FixedBits(command, 65535 & code, codeBits);
            bits += codeBits;
        }
        int valueBits = newMode == 2 ? 4 : 5;
        return new ParseState(new FixedBits(command, value, valueBits), newMode, 0, bits + valueBits);
    }

    public final ParseState withMatch(int shiftMode, int value) {
        int codeBits = this.mode == 2 ? 4 : 5;
        return new ParseState(new FixedBits(new FixedBits(this.command, CodeTable.SHIFT_CODES[this.mode][shiftMode], codeBits), value, 5), this.mode, 0, this.bits + codeBits + 5);
    }

    @Override
    public final String toString() {
        Object[] args = new Object[3];
        args[0] = CodeTable.MODE_NAMES[this.mode];
        args[1] = Integer.valueOf(this.bits);
        args[2] = Integer.valueOf(this.bytes);
        return String.format("%s bits=%d bytes=%d", args);
    }
}
