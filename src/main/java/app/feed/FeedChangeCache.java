package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

/**
 * The likes and collects changed on a detail page, kept until the page closes and hands them to
 * the list it was opened from.
 */
public final class FeedChangeCache {
    private static final List<Aweme> liked = new ArrayList<>();
    private static final List<Aweme> unliked = new ArrayList<>();
    private static final List<String> collected = new ArrayList<>();
    private static final List<String> uncollected = new ArrayList<>();

    private FeedChangeCache() {
    }

    public static List<Aweme> likedAwemes() {
        return liked;
    }

    public static List<Aweme> unlikedAwemes() {
        return unliked;
    }

    public static List<String> collectedIds() {
        return collected;
    }

    public static List<String> uncollectedIds() {
        return uncollected;
    }

    /** Drops every pending change. */
    public static void reset() {
        liked.clear();
        unliked.clear();
        collected.clear();
        uncollected.clear();
    }
}
