package app.feed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A URL-encoded form body (name=value pairs joined by '&'). The encoded bytes are built by
 * interceptRequestBody, at the latest when the body is written; length() is 0 until then.
 */
public final class FormRequestBody implements RequestBody {
    public static final String MIME_TYPE = "application/x-www-form-urlencoded";

    public final Map<String, String> fields = new LinkedHashMap<>();
    private byte[] encoded;

    public FormRequestBody(Map<String, String> fields) {
        if (fields != null) {
            this.fields.putAll(fields);
        }
    }

    /** Encodes the fields into the bytes that are sent. */
    public synchronized void interceptRequestBody() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : fields.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=');
                if (e.getValue() != null) {
                    sb.append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        encoded = sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String mimeType() {
        return MIME_TYPE;
    }

    @Override
    public synchronized long length() {
        return encoded == null ? 0L : encoded.length;
    }

    @Override
    public synchronized void writeTo(OutputStream output) throws IOException {
        if (encoded == null) {
            interceptRequestBody();
        }
        output.write(encoded);
    }

    @Override
    public synchronized String md5Stub() {
        if (encoded == null) {
            interceptRequestBody();
        }
        return new ByteArrayBody(MIME_TYPE, encoded).md5Stub();
    }

    @Override
    public String fileName() {
        return null;
    }
}
