package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;

/** A video whose playback waits (until the feed may play without a login): its holder and aweme. */
public final class PendingPlay {
    public final VideoViewHolder holder;
    public final Aweme aweme;

    public PendingPlay(VideoViewHolder holder, Aweme aweme) {
        this.holder = holder;
        this.aweme = aweme;
    }
}
