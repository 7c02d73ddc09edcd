/*
 * Exposes a QuicCall's response body as an InputStream. Single bytes come straight from the call.
 * Bulk reads refill the call's buffer, then copy from its current or next buffer. Closing cancels
 * the request.
 */
package app.feed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class QuicClientInputStream extends InputStream {
    public final QuicCall call;

    public QuicClientInputStream(QuicCall call) {
        this.call = call;
    }

    @Override public void close() throws IOException {
        // Cancels the call's request before the stream itself closes.
        call.request.cancel();
        super.close();
    }

    @Override public int read() throws IOException {
        return call.readByte();
    }

    @Override public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        // Counted before validation, so rejected and zero-length reads are counted too.
        call.readCount.incrementAndGet();
        // 异常检查
        if (byteOffset < 0
                || byteCount < 0
                || byteOffset + byteCount > buffer.length) {
            throw new IndexOutOfBoundsException();
        }
        if (byteCount == 0) {
            return 0;
        }
        // 读缓冲核心流程
        call.fillBuffer();
        // Streaming calls copy from the call's current buffer, other calls take the next buffer;
        // nothing available on either path means end of stream.
        if (call.streaming) {
            if (call.hasBufferedData()) {
                return QuicCall.readInto(call.currentBuffer, buffer, byteOffset, byteCount);
            } else {
                // 没有读到数据，返回EOF流
                return -1;
            }
        } else {
            ByteBuffer buf = call.nextReadBuffer();
            if (buf != null) {
                return QuicCall.readInto(buf, buffer, byteOffset, byteCount);
            }
            // 没有读到数据，返回EOF流
            return -1;
        }
    }
}
