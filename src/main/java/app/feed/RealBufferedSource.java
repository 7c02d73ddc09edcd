package app.feed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.ByteString;

/**
 * A BufferedSource over a plain Source: bytes are pulled from the source into an internal buffer
 * as the reads need them, in chunks of up to 8192 bytes.
 */
public final class RealBufferedSource implements BufferedSource {
    private static final long CHUNK = 8192;

    private final OkioBuffer buffer = new OkioBuffer();
    private final Source source;
    private boolean closed;

    public RealBufferedSource(Source source) {
        if (source == null) {
            throw new IllegalArgumentException("source == null");
        }
        this.source = source;
    }

    /** Pulls from the source until byteCount bytes are buffered; false when it ends first. */
    private boolean request(long byteCount) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        while (buffer.size < byteCount) {
            if (source.read(buffer, CHUNK) == -1) {
                return false;
            }
        }
        return true;
    }

    /** Pulls everything the source has left into the buffer. */
    private void requestAll() {
        while (request(buffer.size + 1)) {
            // keep reading until the source ends
        }
    }

    @Override
    public OkioBuffer buffer() {
        return buffer;
    }

    @Override
    public long bytesAvailable() {
        return buffer.size;
    }

    @Override
    public boolean exhausted() {
        return !request(1);
    }

    @Override
    public void require(long byteCount) throws EOFException {
        if (!request(byteCount)) {
            throw new EOFException();
        }
    }

    @Override
    public void skip(long byteCount) throws EOFException {
        require(byteCount);
        buffer.skip(byteCount);
    }

    @Override
    public long read(OkioBuffer sink, long byteCount) {
        if (buffer.size == 0 && !request(1)) {
            return -1;
        }
        return buffer.read(sink, byteCount);
    }

    @Override
    public int read(ByteBuffer sink) {
        if (buffer.size == 0 && !request(1)) {
            return -1;
        }
        return buffer.read(sink);
    }

    @Override
    public void readTo(OkioBuffer sink, long byteCount) throws EOFException {
        require(byteCount);
        buffer.readTo(sink, byteCount);
    }

    @Override
    public byte readByte() throws EOFException {
        require(1);
        return buffer.readByte();
    }

    @Override
    public short readShort() throws EOFException {
        require(2);
        return buffer.readShort();
    }

    @Override
    public short readShortLe() throws EOFException {
        require(2);
        return buffer.readShortLe();
    }

    @Override
    public int readInt() throws EOFException {
        require(4);
        return buffer.readInt();
    }

    @Override
    public int readIntLe() throws EOFException {
        require(4);
        return buffer.readIntLe();
    }

    @Override
    public long readLong() throws EOFException {
        require(8);
        return buffer.readLong();
    }

    @Override
    public long readLongLe() throws EOFException {
        require(8);
        return buffer.readLongLe();
    }

    /** Buffers the optional '-' and every digit after it, then reads the number. */
    @Override
    public long readDecimalLong() throws EOFException {
        require(1);
        long index = 0;
        while (request(index + 1)) {
            byte b = buffer.getByte(index);
            if ((b < '0' || b > '9') && !(index == 0 && b == '-')) {
                break;
            }
            index++;
        }
        return buffer.readDecimalLong();
    }

    @Override
    public byte[] readByteArray(long byteCount) throws EOFException {
        require(byteCount);
        return buffer.readByteArray(byteCount);
    }

    @Override
    public void readFully(byte[] sink) throws EOFException {
        require(sink.length);
        buffer.readFully(sink);
    }

    @Override
    public ByteString readByteString(long byteCount) throws EOFException {
        require(byteCount);
        return buffer.readByteString(byteCount);
    }

    @Override
    public String readString(Charset charset) {
        requestAll();
        return buffer.readString(charset);
    }

    @Override
    public String readUtf8(long byteCount) throws EOFException {
        require(byteCount);
        return buffer.readUtf8(byteCount);
    }

    @Override
    public String readUtf8All() {
        return readString(StandardCharsets.UTF_8);
    }

    /** Buffers up to the next "\n" (or limit bytes, or the end), then reads the line. */
    @Override
    public String readUtf8Line(long limit) {
        long index = 0;
        while (index < limit && request(index + 1)) {
            if (buffer.getByte(index) == '\n') {
                break;
            }
            index++;
        }
        return buffer.readUtf8Line(limit);
    }

    @Override
    public boolean rangeEquals(ByteString byteString) {
        return request(byteString.size()) && buffer.rangeEquals(byteString);
    }

    @Override
    public InputStream inputStream() {
        return new InputStream() {
            @Override
            public int read() {
                if (buffer.size == 0 && !request(1)) {
                    return -1;
                }
                return buffer.readByte() & 0xff;
            }

            @Override
            public int read(byte[] data, int offset, int byteCount) {
                if (buffer.size == 0 && !request(1)) {
                    return -1;
                }
                return buffer.read(data, offset, byteCount);
            }

            @Override
            public int available() {
                return (int) Math.min(buffer.size, Integer.MAX_VALUE);
            }

            @Override
            public void close() {
                RealBufferedSource.this.close();
            }
        };
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public boolean isOpen() {
        return !closed;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        source.close();
        try {
            buffer.skip(buffer.size);
        } catch (EOFException ignored) {
            // the buffer always holds size bytes
        }
    }
}
