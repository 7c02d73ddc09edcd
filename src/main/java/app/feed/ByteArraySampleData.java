/*
 * Sample data held as a plain byte array, which BufferedAudioRecorder.onData reads directly.
 */
package app.feed;

public final class ByteArraySampleData extends SampleData {
    public byte[] bytes;

    public ByteArraySampleData(byte[] bytes) {
        this.bytes = bytes;
    }
}
