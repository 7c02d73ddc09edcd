/*
 * Sorts SharePlatformModel items by where their key's key string appears in the given list. Listed
 * items come first in list order and unlisted items come after. Two unlisted items compare equal,
 * so a stable sort keeps them in their existing order.
 */
package app.feed;

import com.ss.android.ugc.aweme.share.model.SharePlatformModel;

import java.util.Comparator;
import java.util.List;

public final class SharePlatformOrderComparator<T> implements Comparator {
    public List order;

    public SharePlatformOrderComparator(List list) {
        this.order = list;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        SharePlatformModel sharePlatformModel = (SharePlatformModel) obj;
        SharePlatformModel sharePlatformModel2 = (SharePlatformModel) obj2;
        // A null key is looked up as indexOf(null), which is -1 unless the list holds null. For
        // example, with order [a, b], keys b and c give 1 and -1, so b sorts first.
        int indexOf = this.order.indexOf(sharePlatformModel.key != null ? sharePlatformModel.key.key : null);
        int indexOf2 = this.order.indexOf(sharePlatformModel2.key != null ? sharePlatformModel2.key.key : null);
        if (indexOf != -1 && indexOf2 != -1) {
            return indexOf - indexOf2;
        }
        if (indexOf != -1) {
            return -1;
        }
        if (indexOf2 != -1) {
            return 1;
        }
        return 0;
    }
}
