package app.feed;

import java.util.List;

/** Wraps the curve or fallback player when the player cache is on; calls reach the wrapped player. */
public final class CachedPlayerWrapper implements PlayerEngine {
    public final PlayerKitEngine player;

    public CachedPlayerWrapper(PlayerKitEngine player) {
        this.player = player;
    }

    @Override public void play(PlayItem item) { player.play(item); }
    @Override public void pause() { player.pause(); }
    @Override public void resume() { player.resume(); }
    @Override public void stop() { player.stop(); }
    @Override public void release() { player.release(); }
    @Override public void destroy() { player.destroy(); }
    @Override public void setListener(BannerCallbacks listener) { player.setListener(listener); }
    @Override public void addPlayerListener(BannerHost listener) { player.addPlayerListener(listener); }
    @Override public void removePlayList(String pageKey) { player.removePlayList(pageKey); }
    @Override public PlayerController getController() { return player.getController(); }
    @Override public LifecycleDelegate getLifecycleDelegate() { return player.getLifecycleDelegate(); }
    @Override public DualPlayerProvider getMediaProvider() { return player.getMediaProvider(); }
    @Override public VolumeController getVolumeController() { return player.getVolumeController(); }
    @Override public PlayerInfo getPlayerInfo() { return player.getPlayerInfo(); }
    @Override public Player getPlayer() { return player.getPlayer(); }
    @Override public void stop(String aid) { player.stop(aid); }
    @Override public void setSpeed(float speed) { player.setSpeed(speed); }
    @Override public void bindHolder(BannerCallbacks holder) { player.bindHolder(holder); }
    @Override public void prepareHolder(BannerCallbacks holder) { player.prepareHolder(holder); }
    @Override public void setPlayList(String pageKey, List<? extends PlayRequest> items) { player.setPlayList(pageKey, items); }
    @Override public void preRender(PreRenderRequest request) { player.preRender(request); }
    @Override public void addListener(BannerHost listener) { player.addListener(listener); }
    @Override public void setPlayerListener(BannerHost listener) { player.setPlayerListener(listener); }
    @Override public PlayerState getPlayState() { return player.getPlayState(); }
    @Override public ProgressInfo getProgressInfo() { return player.getProgressInfo(); }
    @Override public SimContext getSimContext() { return player.getSimContext(); }
    @Override public SceneStateListener stateListener() { return player.stateListener(); }
    @Override public void notifyAdded(String key) { player.notifyAdded(key); }
    @Override public void notifyRemoved(String key) { player.notifyRemoved(key); }
}
