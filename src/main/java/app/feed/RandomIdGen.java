package app.feed;

import com.ss.android.ugc.aweme.creativetool.prop.PropContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;

/**
 * The publish title a recording's props add (RecordLogicFragment appends it to the title after a
 * space). The props carry no hashtag or challenge of their own (PropItemModel holds ids, paths and
 * effect extras), so there is no title to add: null, which the caller skips.
 */
public final class RandomIdGen {
    private RandomIdGen() {
    }

    public static PublishTitleInfo buildTitleInfo(PropContext propContext) {
        return null;
    }
}
