package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * One marked range of a description text handed to the span providers: the whole text, the
 * range's metadata, and the spans a provider puts on that range.
 *
 * @param <T> the metadata type
 */
public class L3MetadataCard<T> {
    public final String text;

    public final T metadata;

    public final List<Object> payload = new ArrayList<>();

    public L3MetadataCard(String text, T metadata) {
        this.text = text;
        this.metadata = metadata;
    }

    public final String getText() {
        return text;
    }
}
