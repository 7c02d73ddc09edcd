/*
 * Holds two final references binding a VideoViewHolder to an Aweme, so both can be passed as one
 * value.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;

public final class VideoHolderAwemePair {
    public final VideoViewHolder holder;
    public final Aweme aweme;

    public VideoHolderAwemePair(VideoViewHolder holder, Aweme aweme) {
        this.holder = holder;
        this.aweme = aweme;
    }
}
