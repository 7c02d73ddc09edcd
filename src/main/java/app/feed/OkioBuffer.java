package app.feed;

import java.io.EOFException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.ByteString;

/**
 * An in-memory byte queue: bytes written at the end are read from the front. It is both the
 * source and the sink of the stream classes, so they move bytes through it.
 */
public final class OkioBuffer implements BufferedSource, BufferedSink {
    public BufferSegment head;

    public long size;

    @Override
    public OkioBuffer buffer() {
        return this;
    }

    // region writing

    private BufferSegment writableSegment(int minimum) {
        if (head == null) {
            head = new BufferSegment();
            head.next = head;
            head.prev = head;
            return head;
        }
        BufferSegment tail = head.prev;
        if (tail.limit + minimum > BufferSegment.SIZE) {
            BufferSegment fresh = new BufferSegment();
            fresh.prev = tail;
            fresh.next = head;
            tail.next = fresh;
            head.prev = fresh;
            tail = fresh;
        }
        return tail;
    }

    public OkioBuffer write(byte[] source, int offset, int byteCount) {
        while (byteCount > 0) {
            BufferSegment tail = writableSegment(1);
            int n = Math.min(byteCount, BufferSegment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, n);
            tail.limit += n;
            offset += n;
            byteCount -= n;
            size += n;
        }
        return this;
    }

    @Override
    public BufferedSink write(byte[] bytes, int count) {
        return write(bytes, 0, count);
    }

    @Override
    public BufferedSink writeBytes(byte[] bytes) {
        return write(bytes, 0, bytes.length);
    }

    @Override
    public BufferedSink writeByte(int value) {
        BufferSegment tail = writableSegment(1);
        tail.data[tail.limit++] = (byte) value;
        size++;
        return this;
    }

    @Override
    public BufferedSink writeShort(int value) {
        writeByte(value >>> 8);
        return writeByte(value);
    }

    @Override
    public BufferedSink writeInt(int value) {
        writeShort(value >>> 16);
        return writeShort(value);
    }

    @Override
    public BufferedSink writeIntLe(int value) {
        return writeInt(Integer.reverseBytes(value));
    }

    @Override
    public BufferedSink writeLong(long value) {
        writeInt((int) (value >>> 32));
        return writeInt((int) value);
    }

    @Override
    public BufferedSink writeLongLe(long value) {
        return writeLong(Long.reverseBytes(value));
    }

    @Override
    public BufferedSink writeDecimalLong(long value) {
        return writeUtf8(Long.toString(value));
    }

    @Override
    public BufferedSink writeUtf8(String text) {
        return writeBytes(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public BufferedSink writeByteString(ByteString byteString) {
        return writeBytes(byteString.toByteArray());
    }

    /** Moves byteCount bytes from the front of source to the end of this buffer. */
    @Override
    public void write(OkioBuffer source, long byteCount) {
        try {
            writeBytes(source.readByteArray(byteCount));
        } catch (EOFException e) {
            throw new IllegalArgumentException("size=" + source.size + " byteCount=" + byteCount, e);
        }
    }

    /** Reads source to its end into this buffer; returns the number of bytes read. */
    @Override
    public long writeAll(Source source) {
        long total = 0;
        long read;
        while ((read = source.read(this, BufferSegment.SIZE)) != -1) {
            total += read;
        }
        return total;
    }

    @Override
    public int write(ByteBuffer source) {
        int n = source.remaining();
        byte[] bytes = new byte[n];
        source.get(bytes);
        writeBytes(bytes);
        return n;
    }

    @Override
    public BufferedSink emit() {
        return this;
    }

    @Override
    public BufferedSink emitCompleteSegments() {
        return this;
    }

    @Override
    public OutputStream outputStream() {
        return new BufferOutputStream(this);
    }

    // endregion

    // region reading

    /** Copies up to byteCount bytes from the front into sink and drops them; returns the count. */
    private int take(byte[] sink, int offset, int byteCount) {
        int done = 0;
        while (done < byteCount && head != null) {
            BufferSegment s = head;
            int n = Math.min(byteCount - done, s.limit - s.pos);
            if (sink != null) {
                System.arraycopy(s.data, s.pos, sink, offset + done, n);
            }
            s.pos += n;
            done += n;
            size -= n;
            if (s.pos == s.limit) {
                if (s.next == s) {
                    head = null;
                } else {
                    head = s.next;
                    s.prev.next = s.next;
                    s.next.prev = s.prev;
                }
            }
        }
        return done;
    }

    /** The byte at index from the front, without reading it. */
    public byte getByte(long index) {
        BufferSegment s = head;
        while (index >= s.limit - s.pos) {
            index -= s.limit - s.pos;
            s = s.next;
        }
        return s.data[(int) (s.pos + index)];
    }

    @Override
    public void require(long byteCount) throws EOFException {
        if (size < byteCount) {
            throw new EOFException();
        }
    }

    @Override
    public void skip(long byteCount) throws EOFException {
        require(byteCount);
        take(null, 0, (int) byteCount);
    }

    @Override
    public long bytesAvailable() {
        return size;
    }

    @Override
    public boolean exhausted() {
        return size == 0;
    }

    @Override
    public long read(OkioBuffer sink, long byteCount) {
        if (size == 0) {
            return -1;
        }
        long n = Math.min(byteCount, size);
        sink.write(this, n);
        return n;
    }

    @Override
    public int read(ByteBuffer sink) {
        if (size == 0) {
            return -1;
        }
        int n = (int) Math.min(sink.remaining(), size);
        byte[] bytes = new byte[n];
        take(bytes, 0, n);
        sink.put(bytes);
        return n;
    }

    @Override
    public void readTo(OkioBuffer sink, long byteCount) throws EOFException {
        require(byteCount);
        sink.write(this, byteCount);
    }

    /** Reads up to byteCount bytes into sink at offset; -1 when the buffer is empty. */
    public int read(byte[] sink, int offset, int byteCount) {
        if (size == 0) {
            return -1;
        }
        return take(sink, offset, byteCount);
    }

    /** Like okio, an empty buffer is a caller's slip here (callers check size or require first). */
    @Override
    public byte readByte() {
        if (size == 0) {
            throw new IllegalStateException("size == 0");
        }
        byte b = head.data[head.pos];
        take(null, 0, 1);
        return b;
    }

    @Override
    public short readShort() throws EOFException {
        require(2);
        return (short) (((readByte() & 0xff) << 8) | (readByte() & 0xff));
    }

    @Override
    public short readShortLe() throws EOFException {
        return Short.reverseBytes(readShort());
    }

    @Override
    public int readInt() throws EOFException {
        require(4);
        return ((readShort() & 0xffff) << 16) | (readShort() & 0xffff);
    }

    @Override
    public int readIntLe() throws EOFException {
        return Integer.reverseBytes(readInt());
    }

    @Override
    public long readLong() throws EOFException {
        require(8);
        return ((readInt() & 0xffffffffL) << 32) | (readInt() & 0xffffffffL);
    }

    @Override
    public long readLongLe() throws EOFException {
        return Long.reverseBytes(readLong());
    }

    /** Reads an optionally negative run of decimal digits. */
    @Override
    public long readDecimalLong() throws EOFException {
        require(1);
        boolean negative = getByte(0) == '-';
        int index = negative ? 1 : 0;
        long value = 0;
        while (index < size) {
            byte b = getByte(index);
            if (b < '0' || b > '9') {
                break;
            }
            value = value * 10 + (b - '0');
            index++;
        }
        if (index == (negative ? 1 : 0)) {
            throw new NumberFormatException("Expected a digit");
        }
        skip(index);
        return negative ? -value : value;
    }

    public byte[] readByteArray() {
        byte[] bytes = new byte[(int) size];
        take(bytes, 0, bytes.length);
        return bytes;
    }

    @Override
    public byte[] readByteArray(long byteCount) throws EOFException {
        require(byteCount);
        byte[] bytes = new byte[(int) byteCount];
        take(bytes, 0, bytes.length);
        return bytes;
    }

    @Override
    public void readFully(byte[] sink) throws EOFException {
        require(sink.length);
        take(sink, 0, sink.length);
    }

    @Override
    public ByteString readByteString(long byteCount) throws EOFException {
        return ByteString.of(readByteArray(byteCount));
    }

    @Override
    public String readString(Charset charset) {
        return new String(readByteArray(), charset);
    }

    @Override
    public String readUtf8(long byteCount) throws EOFException {
        return new String(readByteArray(byteCount), StandardCharsets.UTF_8);
    }

    @Override
    public String readUtf8All() {
        return readString(StandardCharsets.UTF_8);
    }

    /**
     * Reads up to the next "\n" (dropping it and a "\r" before it) within limit bytes. Without one,
     * reads at most limit bytes; null when the buffer is empty.
     */
    @Override
    public String readUtf8Line(long limit) {
        if (size == 0) {
            return null;
        }
        long scan = Math.min(limit, size);
        try {
            for (long i = 0; i < scan; i++) {
                if (getByte(i) == '\n') {
                    long end = i > 0 && getByte(i - 1) == '\r' ? i - 1 : i;
                    String line = readUtf8(end);
                    skip(i + 1 - end);
                    return line;
                }
            }
            return readUtf8(scan);
        } catch (EOFException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean rangeEquals(ByteString byteString) {
        if (size < byteString.size()) {
            return false;
        }
        for (int i = 0; i < byteString.size(); i++) {
            if (getByte(i) != byteString.getByte(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public InputStream inputStream() {
        return new BufferInputStream(this);
    }

    // endregion

    @Override
    public Timeout timeout() {
        return new Timeout();
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
