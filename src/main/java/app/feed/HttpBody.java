package app.feed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The raw body of an HTTP answer, read as a stream.
 */
public interface HttpBody {
    InputStream stream() throws IOException;
}
