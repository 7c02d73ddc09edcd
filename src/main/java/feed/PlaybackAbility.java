package feed;

import app.feed.BaseApi;

/** Whether a feed page may play its item. */
public interface PlaybackAbility extends BaseApi {
    void setEnabled(boolean enabled);
}
