package app.feed;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * A multipart request body: each part goes out after a "--boundary" line with its
 * Content-Disposition, Content-Type and Content-Length headers, and a "--boundary--" line closes it.
 */
public final class MultipartPayload extends RequestBodies {
    public static final MediaTypes MIXED = MediaTypes.get("multipart/mixed");
    /** The form type (multipart/form-data) that HTML forms and uploads use. */
    public static final MediaTypes FORM = MediaTypes.get("multipart/form-data");

    public final ByteString boundary;
    public final MediaTypes originalType;
    public final List<MultipartPart> parts;
    private final MediaTypes contentType;

    MultipartPayload(ByteString boundary, MediaTypes type, List<MultipartPart> parts) {
        this.boundary = boundary;
        this.originalType = type;
        this.parts = parts;
        this.contentType = MediaTypes.get(type + "; boundary=" + boundary.utf8());
    }

    @Override
    public MediaTypes getMediaType() {
        return contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        for (MultipartPart part : parts) {
            sink.writeUtf8("--").writeByteString(boundary).writeUtf8("\r\n");
            sink.writeUtf8("Content-Disposition: ").writeUtf8(part.disposition).writeUtf8("\r\n");
            MediaTypes partType = part.body.getMediaType();
            if (partType != null) {
                sink.writeUtf8("Content-Type: ").writeUtf8(partType.toString()).writeUtf8("\r\n");
            }
            long length = part.body.contentLength();
            if (length != -1) {
                sink.writeUtf8("Content-Length: ").writeDecimalLong(length).writeUtf8("\r\n");
            }
            sink.writeUtf8("\r\n");
            part.body.writeTo(sink);
            sink.writeUtf8("\r\n");
        }
        sink.writeUtf8("--").writeByteString(boundary).writeUtf8("--\r\n");
    }
}
