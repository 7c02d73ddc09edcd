package app.feed;

import java.util.ArrayList;
import java.util.List;

/** Collects header lines, in order, for a Headers. */
public final class HeadersBuilder {
    public final List<String> namesAndValues = new ArrayList<>(20);

    public HeadersBuilder add(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
        return this;
    }
}
