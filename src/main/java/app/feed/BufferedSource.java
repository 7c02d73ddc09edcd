/*
 * Buffered reading interface that joins Source with NIO's ReadableByteChannel and exposes its
 * OkioBuffer through buffer(). Reads that need a fixed number of bytes declare EOFException, as do
 * require, skip, readTo and readFully. readString, readUtf8All and readUtf8Line declare no checked
 * exception.
 */
package app.feed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

public interface BufferedSource extends Source, ReadableByteChannel {
    OkioBuffer buffer();

    long bytesAvailable();

    boolean exhausted();

    InputStream inputStream();

    byte readByte() throws EOFException;

    byte[] readByteArray(long byteCount) throws EOFException;

    ByteString readByteString(long byteCount) throws EOFException;

    long readDecimalLong() throws EOFException;

    void readFully(byte[] sink) throws EOFException;

    int readInt() throws EOFException;

    int readIntLe() throws EOFException;

    long readLong() throws EOFException;

    long readLongLe() throws EOFException;

    short readShort() throws EOFException;

    short readShortLe() throws EOFException;

    String readString(Charset charset);

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8All();

    String readUtf8Line(long limit);

    void readTo(OkioBuffer sink, long byteCount) throws EOFException;

    boolean rangeEquals(ByteString byteString);

    /**
     * Takes a byte count, like skip, readTo and the byte-array and string reads.
     */
    void require(long byteCount) throws EOFException;

    void skip(long byteCount) throws EOFException;
}
