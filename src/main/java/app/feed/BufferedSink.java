/*
 * Buffered writing interface that joins Sink with NIO's WritableByteChannel and exposes its
 * OkioBuffer through buffer(). Most write methods return the sink itself so calls can be chained.
 * writeAll drains a Source and returns a long count.
 */
package app.feed;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {
    OkioBuffer buffer();

    BufferedSink emit();

    BufferedSink emitCompleteSegments();

    @Override
    void flush();

    OutputStream outputStream();

    BufferedSink write(byte[] bytes, int count);

    BufferedSink writeByte(int value);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeBytes(byte[] bytes);

    long writeAll(Source source);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeInt(int value);

    BufferedSink writeIntLe(int value);

    BufferedSink writeLong(long value);

    BufferedSink writeLongLe(long value);

    BufferedSink writeShort(int value);

    BufferedSink writeUtf8(String text);
}
