package app.feed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A feed player handed out before the player kit is initialized. It queues the calls made on
 * it until the init task gives it its real player (see PlayerKitInitTask); the static lists hold
 * the work queued for all players until then.
 */
public final class PlayerFlags implements PlayerEngine {
    /** Set once the player kit is initialized. */
    public static volatile boolean initialized;
    public static volatile boolean started;
    /** Whether a placeholder player is in use while the kit starts. */
    public static volatile boolean isActive;
    /** The placeholders handed out before init, given their players at init. */
    public static final List<PlayerFlags> instances = new ArrayList<>();
    public static final List<Pair<String, Function0<Unit>>> pendingAfterInit = new ArrayList<>();
    public static final List<Pair<String, Function0<Unit>>> pendingAfterStart = new ArrayList<>();
    public static final List<Pair<String, Function0<Unit>>> pendingMainTasks = new ArrayList<>();
    public static final List<Pair<String, Function0<Unit>>> pendingStartupTasks = new ArrayList<>();

    public volatile PlayerEngine player;
    public final Object lock = new Object();
    /** The calls made on this placeholder before it had a player, in order. */
    public final List<Pair<String, Function0<Unit>>> pendingTasks = new ArrayList<>();

    public PlayerFlags() {
        isActive = true;
        synchronized (instances) {
            instances.add(this);
        }
    }

    /** Runs the call now when the player is there, else queues it for init. */
    private void runOrQueue(String name, Function0<Unit> call) {
        synchronized (lock) {
            if (player == null) {
                pendingTasks.add(new Pair<>(name, call));
                return;
            }
        }
        call.invoke();
    }

    @Override
    public void play(PlayItem item) {
        runOrQueue("play", () -> { player.play(item); return Unit.INSTANCE; });
    }

    @Override
    public void pause() {
        runOrQueue("pause", () -> { player.pause(); return Unit.INSTANCE; });
    }

    @Override
    public void resume() {
        runOrQueue("resume", () -> { player.resume(); return Unit.INSTANCE; });
    }

    @Override
    public void stop() {
        runOrQueue("stop", () -> { player.stop(); return Unit.INSTANCE; });
    }

    @Override
    public void release() {
        runOrQueue("release", () -> { player.release(); return Unit.INSTANCE; });
    }

    @Override
    public void destroy() {
        runOrQueue("destroy", () -> { player.destroy(); return Unit.INSTANCE; });
    }

    @Override
    public void setListener(BannerCallbacks listener) {
        runOrQueue("setListener", () -> { player.setListener(listener); return Unit.INSTANCE; });
    }

    @Override
    public void addPlayerListener(BannerHost listener) {
        runOrQueue("addPlayerListener", () -> { player.addPlayerListener(listener); return Unit.INSTANCE; });
    }

    @Override
    public void removePlayList(String pageKey) {
        runOrQueue("removePlayList", () -> { player.removePlayList(pageKey); return Unit.INSTANCE; });
    }

    @Override
    public void preRender(PreRenderRequest request) {
        runOrQueue("preRender", () -> { player.preRender(request); return Unit.INSTANCE; });
    }

    // Until the player is there, it has no parts to hand out.

    @Override
    public PlayerController getController() {
        PlayerEngine p = player;
        return p != null ? p.getController() : null;
    }

    @Override
    public LifecycleDelegate getLifecycleDelegate() {
        PlayerEngine p = player;
        return p != null ? p.getLifecycleDelegate() : null;
    }

    @Override
    public DualPlayerProvider getMediaProvider() {
        PlayerEngine p = player;
        return p != null ? p.getMediaProvider() : null;
    }

    @Override
    public VolumeController getVolumeController() {
        PlayerEngine p = player;
        return p != null ? p.getVolumeController() : null;
    }

    @Override
    public Player getPlayer() {
        PlayerEngine p = player;
        return p != null ? p.getPlayer() : null;
    }

    @Override
    public PlayerInfo getPlayerInfo() {
        PlayerEngine p = player;
        return p != null ? p.getPlayerInfo() : null;
    }

    @Override
    public void stop(String aid) {
        runOrQueue("stop", () -> { player.stop(aid); return Unit.INSTANCE; });
    }

    @Override
    public void setSpeed(float speed) {
        runOrQueue("setSpeed", () -> { player.setSpeed(speed); return Unit.INSTANCE; });
    }

    @Override
    public void bindHolder(BannerCallbacks holder) {
        runOrQueue("bindHolder", () -> { player.bindHolder(holder); return Unit.INSTANCE; });
    }

    @Override
    public void prepareHolder(BannerCallbacks holder) {
        runOrQueue("prepareHolder", () -> { player.prepareHolder(holder); return Unit.INSTANCE; });
    }

    @Override
    public void setPlayList(String pageKey, List<? extends PlayRequest> items) {
        runOrQueue("setPlayList", () -> { player.setPlayList(pageKey, items); return Unit.INSTANCE; });
    }

    @Override
    public void addListener(BannerHost listener) {
        runOrQueue("addListener", () -> { player.addListener(listener); return Unit.INSTANCE; });
    }

    @Override
    public void setPlayerListener(BannerHost listener) {
        runOrQueue("setPlayerListener", () -> { player.setPlayerListener(listener); return Unit.INSTANCE; });
    }

    @Override
    public PlayerState getPlayState() {
        PlayerEngine p = player;
        return p != null ? p.getPlayState() : null;
    }

    @Override
    public ProgressInfo getProgressInfo() {
        PlayerEngine p = player;
        return p != null ? p.getProgressInfo() : null;
    }

    @Override
    public SimContext getSimContext() {
        PlayerEngine p = player;
        return p != null ? p.getSimContext() : null;
    }

    @Override
    public SceneStateListener stateListener() {
        PlayerEngine p = player;
        return p != null ? p.stateListener() : null;
    }

    @Override
    public void notifyAdded(String key) {
        runOrQueue("notifyAdded", () -> { player.notifyAdded(key); return Unit.INSTANCE; });
    }

    @Override
    public void notifyRemoved(String key) {
        runOrQueue("notifyRemoved", () -> { player.notifyRemoved(key); return Unit.INSTANCE; });
    }
}
