package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Collections;
import java.util.List;

/**
 * EventBusPoster's listener on the app event bus (it keeps the only strong reference, as the bus
 * holds listeners weakly). When an item's info changes, the item moves between the cached posts
 * and private lists by its privacy: a private item (status 1) leaves posts for private, any other
 * leaves private for posts.
 */
public final class UpdateLock implements KeyValueEventCallback {
    @Override
    public void onResult(KeyValuePair event) {
        if (!"aweme_info_change".equals(event.key) || !(event.value instanceof Aweme)) {
            return;
        }
        Aweme aweme = (Aweme) event.value;
        if (aweme.status == null) {
            return;
        }
        AwemeUpdate update = new AwemeUpdate();
        update.id = aweme.aid;
        update.privateStatus = aweme.status.privateStatus;
        List<AwemeUpdate> changed = Collections.singletonList(update);
        if (aweme.status.privateStatus == 1) {
            EventBusPoster.INSTANCE.mergeAwemeLists(changed, Collections.emptyList());
        } else {
            EventBusPoster.INSTANCE.mergeAwemeLists(Collections.emptyList(), changed);
        }
    }
}
