package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Comparator;

/** Prefers awemes not yet in the offline feed state; then the higher score. */
public final class AwemePriorityComparator<T> implements Comparator {

    public static final AwemePriorityComparator instance = new AwemePriorityComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        Aweme aw1 = (Aweme) o1;
        Aweme aw2 = (Aweme) o2;

        // Awemes not yet in the offline feed state sort first; within each group the higher score
        // comes first. Equal scores yield 0.
        boolean downloaded1 = OfflineFeedState.containsId(aw1.aid);
        boolean downloaded2 = OfflineFeedState.containsId(aw2.aid);
        if (!downloaded1) {
            if (downloaded2) {
                return -1;
            }
        } else if (!downloaded2) {
            return 1;
        }

        double score1 = OfflineModeHelper.computeScoreOf(aw1);
        double score2 = OfflineModeHelper.computeScoreOf(aw2);
        return Double.compare(score2, score1);
    }
}
