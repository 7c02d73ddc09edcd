package common;

import app.feed.EventParams;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

/**
 * State of the promote guide bubble: whether it is showing, whose videos may show it, and the
 * fields of its show and click events.
 */
public final class PromoteGuideState {
    /** Set while the guide is showing; cleared before each eligibility check. */
    public static volatile boolean shown;

    private PromoteGuideState() {
    }

    /** The guide is offered only on the logged-in user's own videos. */
    public static boolean isAuthorEligible(String authorUid) {
        return !TextUtils.isEmpty(authorUid) && TextUtils.equals(authorUid, AccountManager.getInstance().getUid());
    }

    /** group_id, author_id and the bubble's type for the bubble show and click events. */
    public static EventParams buildParams(Aweme aweme) {
        EventParams params = new EventParams();
        params.put("group_id", aweme.aid);
        params.put("author_id", aweme.getAuthorUid());
        if (aweme.bubbleInfo != null) {
            params.put("bubble_type", aweme.bubbleInfo.type);
        }
        return params;
    }
}
