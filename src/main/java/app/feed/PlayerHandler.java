/*
 * Creates, loads and tears down a PreRenderPlayerCore on a dedicated handler thread, driven by
 * messages 1, 2 and 3. Create and load run under the controller's lock. They give up when the
 * handler is stopped or released or when the controller is preparing. Message 3 stops and releases
 * the player and marks the handler stopped, after which requestRelease sends nothing. Volatile
 * fields let other threads read the player and flags without the lock.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

/**
 * PlayerHandler - 播放器生命周期消息处理器
 *
 * 消息：
 * - 1: 尚未创建播放器时创建播放器
 * - 2: 必要时创建播放器，并把媒体源加载到播放器
 * - 3: 停止并释放播放器
 */
public final class PlayerHandler extends Handler {
    /**
     * 当前播放器实例
     */
    public volatile PreRenderPlayerCore player;
    /**
     * Supplies the shared lock, the preparing flag, the default decode options, the handler thread
     * and the callback that player creation uses.
     */
    public final PooledPlayerItemController config;
    /**
     * 是否已经停止
     */
    public volatile boolean isStopped;
    /**
     * 是否已经释放
     */
    public volatile boolean isReleased;

    public PlayerHandler(PooledPlayerItemController config, HandlerThread handlerThread) {
        super(handlerThread.getLooper());
        this.config = config;
    }


    private void initPlayer(PlayerRequest request) {
        // The flag picks the fixed TT_CONFIG_OPT options over the controller's own context.
        DecodeOptions options = PlayerPreloadFeatureFlags.isTtConfigOptEnabled() ? DecodeOptions.TT_CONFIG_OPT : this.config.context;
        player = new PreRenderPlayerCore(options, config.handlerThread, new SafeThreadReleaser(), config.callback);
        player.setRequest(request);
        // Started right after the request is set; codec work starts only when its own flag is on.
        player.sendStart();
        if (PlayerPreloadFeatureFlags.isCodecWorkEnabled()) {
            player.startCodecWork();
        }
    }

    /**
     * 返回当前播放器引用，已释放则返回 null。
     */
    public final PreRenderPlayerCore getPlayer() {
        // Once released, callers get null even if the player field is still set.
        return isReleased ? null : player;
    }

    /**
     * The item pre-rendered on this handler's thread for PooledPlayerItemController to take over. This handler
     * pre-renders a PreRenderPlayerCore (player), never an item, so there is none: null.
     */
    public final PreRenderItem getPreRendered() {
        return null;
    }

    /**
     * 请求释放播放器
     * 如果已经停止，则不发送释放消息
     */
    public final void requestRelease() {
        // After a stop no further release is queued, though a release message already waiting
        // still runs.
        if (isStopped) {
            return;
        }
        sendEmptyMessage(3);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                if (isStopped) {
                    return;
                }
                synchronized (config.lock) {
                    if (isReleased) {
                        return;
                    }
                    if (config.preparing) {
                        return;
                    }
                    // A ready player skips loading entirely; a missing one is first created with
                    // no request.
                    if (this.player == null || !this.player.ready) {
                        if (this.player == null) {
                            initPlayer(null);
                        }
                        if (!(msg.obj instanceof MediaSource)) {
                            return;
                        }
                        MediaSource media = (MediaSource) msg.obj;
                        PlaySource playSource = media.source;
                        if (this.player == null) {
                            return;
                        }
                        // Loads only a player that isn't releasing, released or ready and whose
                        // source key differs from the media's. The surface goes in first, then the
                        // media is marked consumed, then source, load and the ready mark follow.
                        if (!this.player.releasing && !this.player.released && !this.player.ready && !TextUtils.equals(media.key, this.player.sourceKey)) {
                            if (media.surface != null) {
                                this.player.setSurface(media.surface);
                            }
                            media.consumed = true;
                            this.player.setSource(playSource);
                            this.player.load(media);
                            this.player.ready = true;
                        }

                    }
                }
                break;
            case 1:
                if (isStopped) {
                    return;
                }
                synchronized (config.lock) {
                    if (isReleased) {
                        return;
                    }
                    if (config.preparing) {
                        return;
                    }
                    if (this.player != null) {
                        return;
                    }
                    // Only creates; a PlayerRequest in obj is passed on, anything else becomes
                    // null.
                    this.initPlayer(msg.obj instanceof PlayerRequest ? (PlayerRequest) msg.obj : null);
                }
                break;
            case 3:
                // Stop precedes release, and the field is cleared so later messages find no
                // player. This case runs without the lock.
                if (this.player != null) {
                    this.player.stop();
                    this.player.release();
                    this.player = null;
                } else {
                    // With no player to stop, a runnable is posted to the main looper instead.
                    new LooperHandler(Looper.getMainLooper())
                            .post(new ARunnableS2S0100000_1(this, 290));
                }
                // Set in both branches, so later messages 1 and 2 are ignored and requestRelease
                // stops sending.
                isStopped = true;
                break;
            default:
        }

    }
}
