package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Comparator;

// Orders pinned items first, then newer items before older ones.
public final class AwemeTopComparator<T> implements Comparator {

	public static final AwemeTopComparator INSTANCE = new AwemeTopComparator();

	@Override
	public final int compare(Object t, Object t2) {
		// Non-Aweme values sort before Aweme values. Two pinned items, or two non-Aweme values,
		// compare as 0. Otherwise equal createTime gives 0.
		if (t instanceof Aweme) {
			if (!(t2 instanceof Aweme)) {
				return 1;
			}
			if (!((Aweme) t).isTop() || !((Aweme) t2).isTop()) {
				if (((Aweme) t).isTop() && !((Aweme) t2).isTop()) {
					return -1;
				}
				if (!((Aweme) t).isTop() && ((Aweme) t2).isTop()) {
					return 1;
				}
				if (((Aweme) t).createTime > ((Aweme) t2).createTime) {
					return -1;
				}
				if (((Aweme) t).createTime < ((Aweme) t2).createTime) {
					return 1;
				}
				return 0;
			}
		} else if (t2 instanceof Aweme) {
			return -1;
		}
		return 0;
	}
}
