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

    /** Drops every line of that name, ignoring case. */
    public HeadersBuilder remove(String name) {
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                namesAndValues.remove(i + 1);
                namesAndValues.remove(i);
            }
        }
        return this;
    }

    /** Replaces every line of that name with this one. */
    public HeadersBuilder set(String name, String value) {
        remove(name);
        return add(name, value);
    }

    public Headers build() {
        return new Headers(this);
    }
}
