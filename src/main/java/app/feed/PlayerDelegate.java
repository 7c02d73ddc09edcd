/*
 * Contract a feed player offers: read its current Aweme and playback position, and drive pausing,
 * resuming, releasing and its index, position and state.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface PlayerDelegate extends BaseApi {

    Aweme getAweme();

    int getIndex();

    int getPosition();

    Integer getProgress();

    boolean isPlaying();

    void pausePlayback();

    void releasePlayer();

    void resumePlayback();

    void setIndex(int index);

    void setPosition(int position);

    void setState(int state);
}
