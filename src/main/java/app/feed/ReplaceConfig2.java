package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class ReplaceConfig2 {
    public final Aweme aweme;
    public String awemeId;
    public String enterFrom;

    /**
     * awemeId is read once from aweme.aid; a null aweme throws here.
     */
    public ReplaceConfig2(Aweme aweme) {
        this.aweme = aweme;
        this.awemeId = aweme.aid;
    }

    @Override
    public final String toString() {
        return "ReplaceConfig(awemeId='" + this.awemeId + "', enterFrom=" + this.enterFrom + ")";
    }
}
