package app.feed;

import android.text.style.ClickableSpan;

/**
 * Chooses the span a click on the description goes to (ClickableLinkMovement) when several cover
 * the touched character: the first, as the platform's LinkMovementMethod does.
 */
public final class SpanSelector {
    private SpanSelector() {
    }

    /** Callers pass a non-empty array. */
    public static ClickableSpan pickSpan(ClickableSpan[] spans) {
        return spans[0];
    }
}
