package app.feed;

import android.view.View;

/**
 * Attaches a host, exposes view, player info and state, toggles display.
 */
public interface FeedPanelController extends BaseApi {
    void setHost(BannerHost host);
    View getPanelView();
    PlayerInfo getPlayerInfo();
    PanelState getState();

    void show();
    void hide();

   boolean isShowing();

    /** Whether the panel's item is playing now. */
    PlaybackState getPlaybackState();

    /** Resumes the panel's item. */
    void play();

    /** Pauses the panel's item. */
    void pause();

    /** The panel's player, as its player info. */
    default PlayerInfo getPlayer() {
        return getPlayerInfo();
    }

    /** True once the player has played some of the current item. */
    default boolean isStarted() {
        PlayerInfo player = getPlayerInfo();
        return player != null && player.getPlayTime() > 0;
    }
}
