/*
 * Converts float samples, nominally -1 to 1, to and from 16-bit little-endian PCM bytes.
 */
package app.feed;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public final class PcmConverter {
    public static byte[] floatsToBytes(float[] samples) {
        // Null or empty input yields null, not an empty array.
        if (samples == null || samples.length == 0) {
            return null;
        }
        short[] shorts = new short[samples.length];
        for (int i = 0; i < samples.length; i++) {
            // Scales and clamps, so 1.0f gives 32768, clipped to 32767. Reversing bytes before the
            // big-endian ShortBuffer write stores the low byte first.
            shorts[i] = Short.reverseBytes((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, (int) (samples[i] * 32768.0f))));
        }
        ByteBuffer buffer = ByteBuffer.wrap(new byte[(shorts.length * 2)]);
        buffer.asShortBuffer().put(shorts);
        return buffer.array();
    }

    public static float[] bytesToFloats(byte[] bytes) {
        ShortBuffer shortBuffer = ByteBuffer.wrap(bytes).asShortBuffer();
        // An odd trailing byte is dropped, since the view holds length/2 shorts.
        short[] shorts = new short[shortBuffer.capacity()];
        shortBuffer.get(shorts);
        float[] floats = new float[shorts.length];
        for (int i = 0; i < floats.length; i++) {
            floats[i] = ((float) Short.reverseBytes(shorts[i])) / 32768.0f;
        }
        return floats;
    }
}
