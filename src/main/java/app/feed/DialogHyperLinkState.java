/*
 * Immutable holder for link text, target URL and a click callback. Equality, hashing and toString
 * are all driven by one ordered component array.
 */
package app.feed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Optional hyperlink embedded in the dialog's message
 */
public final class DialogHyperLinkState {
    public final String text;
    public final String url;
    /**
     * The callback takes part in equals and hashCode, so two states with the same text and URL are
     * equal only when their callbacks compare equal.
     */
    public final Function0<Unit> callback;

    public DialogHyperLinkState(String text, String url, Function0<Unit> callback) {
        this.text = text;
        this.url = url;
        this.callback = callback;
    }

    private Object[] components() {
        return new Object[]{text, url, callback};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DialogHyperLinkState)) {
            return false;
        }
        return FormatUtils.contentEquals(((DialogHyperLinkState) o).components(), components());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(components());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("DialogHyperLinkState:%s,%s,%s", components());
    }
}
