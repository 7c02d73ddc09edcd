package feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/** The ad item the viewer is on, if any: its events are sent against that item. */
public final class AdSession {
    public static final AdSession instance = new AdSession();

    private Entry current;

    public Entry current() {
        return current;
    }

    public void setCurrent(Aweme aweme) {
        current = aweme != null ? new Entry(aweme) : null;
    }

    public static final class Entry {
        public final Aweme aweme;

        public Entry(Aweme aweme) {
            this.aweme = aweme;
        }
    }
}
