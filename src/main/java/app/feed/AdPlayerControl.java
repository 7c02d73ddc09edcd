/*
 * Controls an ad's player: bind an aweme, mute, play, stop, seek, and check whether it is
 * prepared.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AdPlayerControl {
    void bindAweme(Aweme aweme);
    void setMuted(boolean muted);
    void play();

    boolean isPrepared();
    void stop();
    void seekTo(long position);
}
