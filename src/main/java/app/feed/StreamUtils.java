package app.feed;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {
    /**
     * An IOException from close is printed and not rethrown.
     */
    public static void closeQuietly(Closeable... closeables) {
        Closeable s = closeables[0];
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
