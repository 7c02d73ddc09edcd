package app.feed;

import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * The codec-specific data of an encoder's output format: the "csd-0" buffer followed by "csd-1"
 * (H.264 SPS then PPS; AAC has only csd-0). Null when the format carries none.
 */
public final class CodecSpecificData {
    private CodecSpecificData() {
    }

    public static byte[] fromFormat(MediaFormat format) {
        if (format == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        append(format, "csd-0", out);
        append(format, "csd-1", out);
        return out.size() == 0 ? null : out.toByteArray();
    }

    /** The same as {@link #fromFormat}. */
    public static byte[] parse(MediaFormat format) {
        return fromFormat(format);
    }

    private static void append(MediaFormat format, String key, ByteArrayOutputStream out) {
        if (!format.containsKey(key)) {
            return;
        }
        ByteBuffer buffer = format.getByteBuffer(key);
        if (buffer == null) {
            return;
        }
        // duplicate() leaves the format's own buffer position untouched.
        ByteBuffer copy = buffer.duplicate();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        out.write(bytes, 0, bytes.length);
    }
}
