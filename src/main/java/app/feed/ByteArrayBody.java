package app.feed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * A body held in memory: its bytes and content type, and optionally a file name. Sent as a request
 * body, or handed back as a response body read whole.
 */
public class ByteArrayBody implements RequestBody, ResponseBody {
    public final String mimeType;
    public final byte[] bytes;
    public final String fileName;

    public ByteArrayBody(String mimeType, byte[] bytes, String... fileName) {
        this.mimeType = mimeType == null ? "application/unknown" : mimeType;
        this.bytes = bytes == null ? new byte[0] : bytes;
        this.fileName = fileName != null && fileName.length > 0 ? fileName[0] : null;
    }

    @Override
    public String mimeType() {
        return mimeType;
    }

    @Override
    public long length() {
        return bytes.length;
    }

    @Override
    public InputStream openStream() {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {
        output.write(bytes);
    }

    @Override
    public String md5Stub() {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format(Locale.ROOT, "%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    @Override
    public String fileName() {
        return fileName;
    }
}
