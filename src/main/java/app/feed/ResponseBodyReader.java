package app.feed;

import com.ss.android.common.util.NetworkUtils;

import java.io.InputStream;
import java.nio.charset.Charset;

public final class ResponseBodyReader {

    /**
     * Decodes a response body to a string. Throws IllegalArgumentException when there is no body.
     */
    public static String read(final HttpHeaders response) {
        try {
            final ResponseBody body = response.body;
            if (body == null) {
                throw new IllegalArgumentException("");
            }
            final InputStream stream = response.body.openStream();
            final HttpHeader contentTypeHeader = response.getHeader("Content-Type");
            try {
                // The body's own media type wins, and the Content-Type header is used only when it
                // is missing.
                final MediaTypes parse = MediaTypes.parse(body.mimeType());
                String s3;
                if (parse != null) {
                    s3 = parse.toString();
                } else if (contentTypeHeader == null) {
                    s3 = null;
                } else {
                    s3 = contentTypeHeader.value;
                }
                // A missing type becomes the empty string, so testIsSSBinary never receives null.
                if (s3 == null) {
                    s3 = "";
                }
                final boolean testIsSSBinary = NetworkUtils.testIsSSBinary(s3);
                // Bodies longer than Integer.MAX_VALUE bytes return null instead of a string.
                if (body.length() > 2147483647L) {
                    return null;
                }
                String name;
                if (parse != null && parse.charset((Charset)null) != null) {
                    name = parse.charset((Charset)null).name();
                } else {
                    name = null;
                }
                String s4 = name;
                // The charset defaults to UTF-8 when the media type names none.
                if (name == null) {
                    s4 = "UTF-8";
                }
                return NetworkUtils.response2String(false, testIsSSBinary, 0, stream, s4);
            } finally {
                stream.reset();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
