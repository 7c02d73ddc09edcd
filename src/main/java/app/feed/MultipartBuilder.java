package app.feed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okio.ByteString;

/** Collects the parts of a multipart body under a fresh random boundary. */
public final class MultipartBuilder {
    private final ByteString boundary = ByteString.encodeUtf8(UUID.randomUUID().toString());
    private MediaTypes type = MultipartPayload.MIXED;
    private final List<MultipartPart> parts = new ArrayList<>();

    /** The multipart subtype, such as MultipartPayload.FORM; only multipart/* types are taken. */
    public MultipartBuilder setType(MediaTypes type) {
        if (!"multipart".equals(type.type)) {
            throw new IllegalArgumentException("multipart != " + type);
        }
        this.type = type;
        return this;
    }

    public MultipartBuilder addFormDataPart(String name, String value) {
        return addPart(MultipartPart.createField(name, value));
    }

    public MultipartBuilder addPart(MultipartPart part) {
        parts.add(part);
        return this;
    }

    /** A body needs at least one part. */
    public MultipartPayload build() {
        if (parts.isEmpty()) {
            throw new IllegalStateException("Multipart body must have at least one part.");
        }
        return new MultipartPayload(boundary, type, new ArrayList<>(parts));
    }
}
