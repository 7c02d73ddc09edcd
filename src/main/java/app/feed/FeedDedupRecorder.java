package app.feed;

/**
 * Ids of the recommend items loaded lately (the last 500), so items seen already can be told apart.
 */
public final class FeedDedupRecorder {
    private static final int LIMIT = 500;
    private static final java.util.LinkedHashSet<String> ids = new java.util.LinkedHashSet<>();

    public static synchronized void record(java.util.List<com.ss.android.ugc.aweme.feed.model.Aweme> items) {
        if (items == null) {
            return;
        }
        for (com.ss.android.ugc.aweme.feed.model.Aweme aweme : items) {
            if (aweme != null && aweme.aid != null) {
                ids.remove(aweme.aid);
                ids.add(aweme.aid);
            }
        }
        java.util.Iterator<String> oldest = ids.iterator();
        while (ids.size() > LIMIT && oldest.hasNext()) {
            oldest.next();
            oldest.remove();
        }
    }

    public static synchronized boolean contains(String aid) {
        return ids.contains(aid);
    }

    private FeedDedupRecorder() {
    }
}
