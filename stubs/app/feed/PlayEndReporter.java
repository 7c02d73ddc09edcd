package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Plain stand-in for the outside event log's play end event (the video the user leaves when the
 * feed refreshes under it or the page closes: its ids, how far it played and how many videos played
 * since the last ad): its name appears nowhere in the tree, so nothing is logged.
 */
public final class PlayEndReporter {
    private PlayEndReporter() {
    }

    public static void reportOnRefresh(Aweme newAweme, Aweme previousAweme, String previousAid, long position, int playCount) {
    }

    public static void reportOnExit(Aweme aweme, String aid, long position, int playCount) {
    }
}
