/*
 * Closes a stream that is not null; a null stream is ignored, and an IOException from close is
 * printed instead of thrown.
 */
package app.feed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamCloser {

    public static void closeQuietly(InputStream inputStream) {
        if (null != inputStream) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
