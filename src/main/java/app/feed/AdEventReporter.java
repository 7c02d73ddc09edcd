package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Ad reporting state shared by the home pages. While switchedToProfile is set (a click took the
 * user to the author's profile), the profile pager sends no slide events; selecting the feed page
 * clears it. lastAweme is the last item whose show was reported, so each item is reported once in
 * a row, and reported tells that a show went out for it.
 */
public final class AdEventReporter {
    public static boolean switchedToProfile;
    public static Aweme lastAweme;
    public static boolean reported;
    /** While set, the next ad's first frame sends draw_ad first_play and clears it. */
    public static boolean enabled = true;

    private AdEventReporter() {
    }

    /**
     * Whether the ad side takes a click on an ad's author (and so the profile is not opened). No
     * ad service is present here, so it never does.
     */
    public static boolean tryHandleClick(Aweme aweme, Context context) {
        return false;
    }

    /**
     * Tells the ad side that the home page's current item changed (MainActivity and DetailActivity
     * on "aweme_changed"). No ad service is present here, so there is nothing to tell; the shown
     * item is still tracked by the callers through lastAweme.
     */
    public static void onAwemeChanged(Aweme aweme, Context context, HomeViewState viewPager) {
    }

    /**
     * Tells the ad side that an item's music was clicked (MusicCoverViewHolder). No ad service is
     * present here, so there is nothing to send, as with onAwemeChanged.
     */
    public static void report(Aweme aweme) {
    }

    /**
     * Tells the ad side that the feed left an ad (FeedPageChangeListener): the next item, the ad
     * left, its aid, how long it played and the swipe count. No ad service is present here, so
     * there is nothing to send, as with report.
     */
    public static void reportAdSwitch(Aweme nextAweme, Aweme currentAd, String currentAid, long playTime, int swipeCount) {
    }
}
