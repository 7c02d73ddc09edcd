/*
 * Sample data held as a ByteBuffer, whose backing array BufferedAudioRecorder.onData reads.
 */
package app.feed;

import java.nio.ByteBuffer;

public final class ByteBufferSampleData extends SampleData {
    public ByteBuffer buffer;

    public ByteBufferSampleData(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }
}
