package app.feed;

import java.util.Map;

/** A downgraded Gecko channel as reported in the exposure data: the channel and its version. */
public final class ExposureEntryValue {
    public final String channel;
    public final Integer version;

    public ExposureEntryValue(Map.Entry<?, ?> entry) {
        this.channel = String.valueOf(entry.getKey());
        Object value = entry.getValue();
        this.version = value instanceof Number ? ((Number) value).intValue() : null;
    }
}
