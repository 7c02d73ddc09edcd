/*
 * Picks the repost page type and tab for the screen a feed was opened from, then hands each batch
 * of items to RepostDataCenterDelegate to fetch repost data. The page and tab are worked out once,
 * on the first call with a non-null list, from the two strings given to the constructor. Later
 * calls reuse them.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public final class FeedPageTracker {
    public final String enterFrom;
    public final String homepageFrom;
    /**
     * Set after the first resolution, so a change to pageType or tabType after that point is kept
     * and not recomputed.
     */
    public boolean initialized;
    public RepostSourcePageType pageType;
    public TabType tabType;

    public FeedPageTracker(String enterFrom, String homepageFrom) {
        this.enterFrom = enterFrom;
        this.homepageFrom = homepageFrom;
        this.pageType = RepostSourcePageType.Default;
        this.tabType = TabType.Default;
    }

    public final void report(List<? extends Aweme> awemeList, String enterFrom, String logPrefix) {
        TabType tab = TabType.Default;

        // Returning before the resolution block leaves initialized false, so a later non-null call
        // still resolves the page.
        if (awemeList == null) {
            return;
        }

        // The checks run in order and the first match wins. For example, homepageFrom
        // "others_homepage" with enterFrom "profile_repost" gives ProfileOtherPage and
        // OtherProfileRepostTab, even though the self-profile branch also tests enterFrom.
        if (!initialized) {
            if (TextUtils.equals(homepageFrom, "others_homepage")) {
                pageType = RepostSourcePageType.ProfileOtherPage;
                String currentEnterFrom = this.enterFrom;
                boolean isRepost = TextUtils.equals(currentEnterFrom, "profile_repost");
                tab = isRepost ? TabType.OtherProfileRepostTab : TabType.OtherProfile;
            } else if (TextUtils.equals(homepageFrom, "personal_homepage") || TextUtils.equals(this.enterFrom, "favorite_videos") || TextUtils.equals(this.enterFrom, "marketplace_favorite")) {
                pageType = RepostSourcePageType.ProfileSelfPage;
                String currentEnterFrom = this.enterFrom;
                boolean isRepost = TextUtils.equals(currentEnterFrom, "profile_repost");
                tab = isRepost ? TabType.SelfProfileRepostTab : TabType.SelfProfile;
            } else if (TextUtils.equals(this.enterFrom, "inbox")) {
                pageType = RepostSourcePageType.NoticeDetail;
                tab = TabType.Notice;
            } else if (TextUtils.equals(this.enterFrom, "dm_chat_page")) {
                // The DM branch sets only the page type, so the tab stays Default.
                pageType = RepostSourcePageType.DM;
            } else {
                pageType = RepostSourcePageType.Default;
            }
            tabType = tab;
            initialized = true;
        }

        // The delegate gets its own ArrayList copy. The enterFrom passed on is the method
        // argument, not the field used above.
        List<Aweme> awemeListCopy = new ArrayList<Aweme>(awemeList);
        RepostDataCenterDelegate.INSTANCE.fetchBatchRepostData(awemeListCopy, pageType, tabType, null, enterFrom, logPrefix);
    }
}
