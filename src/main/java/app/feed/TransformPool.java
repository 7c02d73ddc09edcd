package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

/**
 * Numbered one-argument transforms with no captured value; each index is one body.
 * 121: an aweme to its id, for the id lists of feed results (FriendsFeedFragment.onRefreshResult).
 */
public final class TransformPool {
    private TransformPool() {
    }

    public static Function1<Object, CharSequence> get(int index) {
        switch (index) {
            case 121:
                return item -> ((Aweme) item).aid;
            default:
                throw new IllegalArgumentException("no transform " + index);
        }
    }
}
