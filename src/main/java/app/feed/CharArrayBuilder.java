package app.feed;

/** A growable char buffer: buffer holds the chars, count how many are used. */
public final class CharArrayBuilder {
    public char[] buffer;
    public int count;

    public CharArrayBuilder(int capacity) {
        this.buffer = new char[capacity];
    }

    /** Grows the buffer to hold at least minCapacity chars, at least doubling it. */
    public void ensureCapacity(int minCapacity) {
        if (minCapacity > buffer.length) {
            char[] grown = new char[Math.max(buffer.length << 1, minCapacity)];
            System.arraycopy(buffer, 0, grown, 0, count);
            buffer = grown;
        }
    }

    /** Appends the string; null appends "null". */
    public void append(String str) {
        String s = str == null ? "null" : str;
        int len = s.length();
        ensureCapacity(count + len);
        s.getChars(0, len, buffer, count);
        count += len;
    }

    @Override
    public String toString() {
        return new String(buffer, 0, count);
    }
}
