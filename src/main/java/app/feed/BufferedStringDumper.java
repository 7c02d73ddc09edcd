/*
 * Buffers text and decimal numbers in a char array and hands the array to a DumpSink whenever it
 * fills. Strings and char arrays go through the shared ChunkedAppender subclasses, which write
 * into buffer and bufferPos directly. Numbers are formatted in place, back to front, by
 * putIntDigits.
 */
package app.feed;

public final class BufferedStringDumper extends StringDumper {

    /**
     * Negating Integer.MIN_VALUE overflows back to itself, so its text is copied whole.
     */
    public static final char[] minIntChars = new char[]{'-', '2', '1', '4', '7', '4', '8', '3', '6', '4', '8'};
    public static final char[] minLongChars = new char[]{'-', '9', '2', '2', '3', '3', '7', '2', '0', '3', '6', '8', '5', '4', '7', '7', '5', '8', '0', '8'};
    /**
     * Entry i is the largest int with i + 1 digits. The last entry is Integer.MAX_VALUE, so every
     * non-negative int finds one.
     */
    public static final int[] decimalLimits = new int[]{9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE};
    public static final CharArrayAppender charArrayAppender = new CharArrayAppender();
    public static final StringAppender stringAppender = new StringAppender();

    public final char[] buffer; // 字符缓冲区。
    /**
     * Count of pending chars. putChar flushes once it reaches buffer.length, so between calls it
     * stays below that length.
     */
    public int bufferPos;

    public BufferedStringDumper(String path) {
        // 首先尝试分配1024个chars的缓冲，如果分配失败就分配一个128个chars的缓冲。
        char[] buffer;
        int bufferSize = 1024;
        try {
            buffer = new char[bufferSize];
        } catch (Throwable e) {
            bufferSize = 128;
            buffer = new char[bufferSize];
        }

        this.buffer = buffer;
        this.bufferPos = 0;
        this.writer = StringDumper.create(path, bufferSize);
    }

    private void putChar(char ch) {
        buffer[bufferPos] = ch;
        bufferPos++;
        if (bufferPos == buffer.length) {
            writer.writeChars(buffer, buffer.length);
            bufferPos = 0;
        }

    }

    /**
     * 从int值得到字符串表示，数字从pos往前写入buffer。
     */
    public static void putIntDigits(int v, char[] buffer, int pos) {
        // Writes two digits per pass: q = v / 100 and r = v - 100q, with 100q built as 64q + 32q +
        // 4q. For example, 123456 writes '5' and '6' and leaves 1234.
        while (v >= 65536) {
            int q = v / 100;
            int r = v - (q << 6) - (q << 5) - (q << 2);
            v = q;
            q = r / 10;
            r = r - (q << 3) - (q << 1);
            buffer[--pos] = (char) (r + '0');
            buffer[--pos] = (char) (q + '0');
        }

        // Below 65536, (v * 52429) >>> 19 equals v / 10, so 1234 gives 123. The product may exceed
        // Integer.MAX_VALUE but stays under 2^32, which the unsigned shift reads correctly.
        while (v != 0) {
            int q = (v * 52429) >>> (16 + 3);
            int r = v - (q << 3) - (q << 1);
            buffer[--pos] = (char) (r + '0');
            v = q;
        }
    }

    @Override
    public final void close() {
        if (bufferPos > 0) {
            writer.writeChars(buffer, bufferPos);
            bufferPos = 0;
        }
        writer.flush();
    }

    @Override
    public final void appendChar(char ch) {
        putChar(ch);
    }

    @Override
    public final void appendInt(int v) {
        if (v == Integer.MIN_VALUE) {
            appendChars(minIntChars);
            return;
        } else if (v < 0) {
            v = -v;
            putChar('-');
        }

        // Handles 0 here, since putIntDigits writes nothing for it.
        if (v < 100) {
            if (v < 10) {
                putChar((char) (v + '0'));
            } else {
                int q = v / 10;
                putChar((char) (q + '0'));
                putChar((char) (v - (q << 3) - (q << 1) + '0'));
            }
            return;
        }

        int numDigits = 11;
        for (int i = 0; i < decimalLimits.length; i++) {
            if (v <= decimalLimits[i]) {
                numDigits = i + 1;
                break;
            }
        }

        // Keeps bufferPos + numDigits below buffer.length, so the next putChar still has a free
        // slot.
        if (bufferPos + numDigits >= buffer.length) {
            writer.writeChars(buffer, bufferPos);
            bufferPos = 0;
        }

        // With bufferPos 10 and v 12345, bufferPos becomes 15 and the digits fill slots 10 to 14
        // backwards.
        bufferPos += numDigits;
        putIntDigits(v, buffer, bufferPos);
    }

    @Override
    public final void appendLong(long v) {
        if (v == Long.MIN_VALUE) {
            appendChars(minLongChars);
            return;
        } else if (v < 0) {
            v = -v;
            putChar('-');
        }

        if (v < 100) {
            if (v < 10) {
                putChar((char) (v + '0'));
            } else {
                long q = v / 10;
                putChar((char) (q + '0'));
                putChar((char) (v - (q << 3) - (q << 1) + '0'));
            }
            return;
        }

        // The count is capped at 19, the most digits a positive long has, and the cap also ends
        // the loop for values from 10^18 up.
        int numDigits = 1;
        for (long limit = 10; v >= limit; numDigits++) {
            limit *= 10;
            if (numDigits >= 19) {
                numDigits = 19;
                break;
            }
        }

        if (bufferPos + numDigits >= buffer.length) {
            writer.writeChars(buffer, bufferPos);
            bufferPos = 0;
        }

        bufferPos += numDigits;
        int pos = bufferPos;
        char[] cb = buffer;
        // Peels two digits per pass until v fits an int. r is below 100, so the int casts keep it
        // exact.
        while (v > Integer.MAX_VALUE) {
            long q = v / 100;
            int r = (int) (v - (q << 6) - (q << 5) - (q << 2));
            v = q;
            q = r / 10;
            r = r - (((int) q) << 3) - (((int) q) << 1);
            cb[--pos] = (char) (r + '0');
            cb[--pos] = (char) (q + '0');
        }

        putIntDigits((int) v, cb, pos);
    }

    @Override
    public final void appendChars(char[] s) {
        charArrayAppender.write(this, s);
    }

    @Override
    public final void appendString(String s) {
        stringAppender.write(this, s);
    }

    @Override
    public final void flush() {
        // Drains pending chars through close() before closing the sink, so nothing buffered is
        // lost.
        close();
        writer.close();
    }

}
