/*
 * Adapts a RequestBody to the client's RequestBodies type: the media type is fixed at
 * construction, the length comes from the body, and writeTo streams through the sink's output
 * stream.
 */
package app.feed;

import java.io.IOException;

public final class RequestBodyWrapper extends RequestBodies {
    public RequestBody body;
    public MediaTypes mediaType;

    public RequestBodyWrapper(MediaTypes mediaType, RequestBody body) {
        this.mediaType = mediaType;
        this.body = body;
    }

    @Override
    public MediaTypes getMediaType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        body.writeTo(bufferedSink.outputStream());
    }

    @Override
    public long contentLength() {
        return body.length();
    }
}
