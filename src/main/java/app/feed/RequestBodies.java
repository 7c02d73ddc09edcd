package app.feed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A request body as the http client sends it: its media type, length and bytes written to a sink.
 * create(...) makes one from text (in the media type's charset, UTF-8 by default) or from a file.
 */
public abstract class RequestBodies {
    public abstract MediaTypes getMediaType();

    /** The length in bytes, -1 when unknown. */
    public long contentLength() {
        return -1;
    }

    public abstract void writeTo(BufferedSink sink) throws IOException;

    public static RequestBodies create(MediaTypes mediaType, String content) {
        Charset charset = mediaType != null ? mediaType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        byte[] bytes = content.getBytes(charset);
        return new RequestBodies() {
            @Override
            public MediaTypes getMediaType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return bytes.length;
            }

            @Override
            public void writeTo(BufferedSink sink) {
                sink.writeBytes(bytes);
            }
        };
    }

    public static RequestBodies create(MediaTypes mediaType, File file) {
        return new RequestBodies() {
            @Override
            public MediaTypes getMediaType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (InputStream in = new FileInputStream(file)) {
                    OutputStream out = sink.outputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    out.flush();
                }
            }
        };
    }
}
