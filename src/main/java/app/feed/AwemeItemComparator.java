package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Comparator;

/**
 * Orders a profile page's awemes as the page shows them: pinned ones first, then newest first by
 * create time. Elements that are not awemes count as unpinned with create time 0.
 */
public final class AwemeItemComparator implements Comparator<Object> {
    public static final AwemeItemComparator INSTANCE = new AwemeItemComparator();

    @Override
    public int compare(Object a, Object b) {
        Aweme first = a instanceof Aweme ? (Aweme) a : null;
        Aweme second = b instanceof Aweme ? (Aweme) b : null;
        int top = Integer.compare(second != null ? second.isTop : 0, first != null ? first.isTop : 0);
        if (top != 0) {
            return top;
        }
        return Long.compare(second != null ? second.createTime : 0L, first != null ? first.createTime : 0L);
    }
}
