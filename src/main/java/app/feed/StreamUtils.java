package app.feed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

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

    /** Closes c; an IOException is printed and not rethrown. */
    public static void close(Closeable c) {
        closeQuietly(c);
    }

    /**
     * Reads a response body, unzipping it when isGzip is set, up to maxSize bytes (no bound when
     * maxSize is 0 or less). The returned buffer may be longer than the data: readLen[0] gets the
     * number of bytes read.
     */
    public static byte[] read(boolean isGzip, Map<String, List<String>> headers, int maxSize,
                              InputStream in, int[] readLen, RequestMetrics metrics) throws IOException {
        InputStream source = isGzip ? new GZIPInputStream(in) : in;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int total = 0;
        while (maxSize <= 0 || total < maxSize) {
            int want = maxSize <= 0 ? buffer.length : Math.min(buffer.length, maxSize - total);
            int n = source.read(buffer, 0, want);
            if (n < 0) {
                break;
            }
            out.write(buffer, 0, n);
            total += n;
        }
        readLen[0] = total;
        return out.toByteArray();
    }

    /** True for a text/* type or JSON, the bodies that can be read as text. */
    public static boolean isTextual(String contentType) {
        if (contentType == null || contentType.isEmpty()) {
            return false;
        }
        ContentType ct = new ContentType(contentType);
        return "text".equalsIgnoreCase(ct.type)
                || ("application".equalsIgnoreCase(ct.type) && "json".equalsIgnoreCase(ct.subtype()));
    }

    /**
     * Handed a text body that was read (the first length bytes of data). It records nothing in this
     * tree: like readBodyDebug for failed bodies, the debug body output is not kept.
     */
    public static void recordBody(byte[] data, int length) {
    }

    /**
     * The live body stream of a streaming response: unzipped when the response came gzip-encoded
     * (isGzip), as read() does for whole bodies.
     */
    public static InputStream wrapStream(InputStream in, Map headers, boolean isGzip,
                                         RequestMetrics metrics) throws IOException {
        return isGzip ? new GZIPInputStream(in) : in;
    }
}
