/*
 * Sorts VideoUrlModel objects by ascending createTime through one shared instance that keeps no
 * state.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.VideoUrlModel;

import java.util.Comparator;

public final class VideoUrlCreateTimeComparator<T> implements Comparator {
    public static final VideoUrlCreateTimeComparator INSTANCE = new VideoUrlCreateTimeComparator();

    @Override
    public final int compare(Object first, Object second) {
        VideoUrlModel videoUrl1 = (VideoUrlModel) first;
        VideoUrlModel videoUrl2 = (VideoUrlModel) second;
        // Compares explicitly instead of subtracting, so there is no overflow; createTime 5
        // against 9 gives -1, so older items come first.
        return videoUrl1.createTime == videoUrl2.createTime ? 0 :
               (videoUrl1.createTime > videoUrl2.createTime ? 1 : -1);
    }
}
