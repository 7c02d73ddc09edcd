package app.feed;

import android.text.method.LinkMovementMethod;

/**
 * The movement method of a description under the description limit: its links still take taps
 * and its capped lines scroll (LinkMovementMethod scrolls as ScrollingMovementMethod does).
 */
public final class PlainMovement extends LinkMovementMethod {
    public static final PlainMovement instance = new PlainMovement();
}
