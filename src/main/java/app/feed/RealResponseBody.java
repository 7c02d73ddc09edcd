package app.feed;

import java.io.InputStream;

/**
 * A response body read from a buffered source, with the content type and length its headers gave
 * (the QUIC interceptor builds one for each answer).
 */
public final class RealResponseBody extends ResponseBody2_ {
    private final String contentType;
    private final long contentLength;
    private final BufferedSource source;

    public RealResponseBody(String contentType, long contentLength, BufferedSource source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public MediaTypes contentType() {
        return MediaTypes.parse(contentType);
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public InputStream byteStream() {
        return source.inputStream();
    }
}
