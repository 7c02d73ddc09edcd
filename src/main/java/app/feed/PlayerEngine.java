package app.feed;

/**
 * The feed's player: plays items, keeps the play lists of pages, and hands out the parts that
 * control it (page controller, volume, lifecycle, the players it drives).
 */
public interface PlayerEngine {
    void play(PlayItem item);

    void pause();

    void resume();

    void stop();

    void release();

    /** Releases the engine for good. */
    void destroy();

    void setListener(BannerCallbacks listener);

    void addPlayerListener(BannerHost listener);

    void removePlayList(String pageKey);

    PlayerController getController();

    LifecycleDelegate getLifecycleDelegate();

    DualPlayerProvider getMediaProvider();

    VolumeController getVolumeController();

    PlayerInfo getPlayerInfo();

    /** The player now playing. */
    Player getPlayer();
}
