package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.lang.ref.WeakReference;

/** The aweme whose playback completed last, held weakly so it never keeps the aweme alive. */
public final class PlayedAwemeHolder {
    public static WeakReference<Aweme> lastAwemeRef;

    private PlayedAwemeHolder() {
    }
}
