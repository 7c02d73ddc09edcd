/*
 * Groups the video, search keyword, click start time, entry source and entry method, the same
 * values SearchResultOpener.openSearchResult takes as arguments.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class SearchEventParams {
    public final Aweme aweme;
    public final String keyword;
    public final String clickStartTime;
    public final String enterFrom;
    public final String enterMethod;

    public SearchEventParams(Aweme aweme, String str, String str2, String str3, String str4) {
        this.aweme = aweme;
        this.keyword = str;
        this.clickStartTime = str2;
        this.enterFrom = str3;
        this.enterMethod = str4;
    }
}
