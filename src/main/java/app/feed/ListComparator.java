package app.feed;

import com.ss.android.ugc.aweme.share.model.SharePlatformModel;

import java.util.Comparator;
import java.util.List;

/**
 * Orders share platforms by the position of their key in a configured sort list. Platforms the
 * list does not name go after all named ones; sortedWith is stable, so they keep their order.
 */
public final class ListComparator implements Comparator<SharePlatformModel> {
    public final List<String> sortOrder;

    public ListComparator(List<String> sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public int compare(SharePlatformModel first, SharePlatformModel second) {
        return Integer.compare(rank(first), rank(second));
    }

    private int rank(SharePlatformModel platform) {
        int index = platform != null && platform.key != null ? sortOrder.indexOf(platform.key.key) : -1;
        return index < 0 ? Integer.MAX_VALUE : index;
    }
}
