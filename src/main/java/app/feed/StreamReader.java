package app.feed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream copying as Kotlin's readBytes and copyTo do it: neither stream is closed, and an
 * IOException reaches the caller undeclared.
 */
public final class StreamReader {
    private StreamReader() {
    }

    /** Copies all of input to output; returns the number of bytes copied. */
    public static long copy(InputStream input, OutputStream output) {
        try {
            byte[] buffer = new byte[8192];
            long total = 0;
            int read;
            while ((read = input.read(buffer)) >= 0) {
                output.write(buffer, 0, read);
                total += read;
            }
            return total;
        } catch (IOException e) {
            throw StreamReader.<RuntimeException>sneakyThrow(e);
        }
    }

    public static byte[] readBytes(InputStream input) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(8192, available(input)));
        copy(input, out);
        return out.toByteArray();
    }

    public static byte[] readAll(InputStream input) {
        return readBytes(input);
    }

    private static int available(InputStream input) {
        try {
            return input.available();
        } catch (IOException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
