/*
 * Holds the post whose music is replaced, its id copied from aid at construction, and an entry
 * source that later fills the creative tool's base parameters.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class MusicReplaceConfig {
    public final Aweme aweme;
    public String awemeId;
    public String enterFrom;

    public MusicReplaceConfig(Aweme aweme) {
        this.aweme = aweme;
        this.awemeId = aweme.aid;
    }

    @Override
    public final String toString() {
        return "ReplaceConfig(awemeId='" + this.awemeId + "', enterFrom=" + this.enterFrom + ")";
    }
}
