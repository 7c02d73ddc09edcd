package app.feed;

import android.text.method.LinkMovementMethod;

/**
 * The one link movement method the text views share: taps on a ClickableSpan run its click, and
 * the rest of the text scrolls as usual.
 */
public final class LinkMovementHelper extends LinkMovementMethod {
    public static final LinkMovementHelper INSTANCE = new LinkMovementHelper();

    public static LinkMovementHelper get() {
        return INSTANCE;
    }
}
