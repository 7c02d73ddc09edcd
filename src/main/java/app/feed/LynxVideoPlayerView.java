/*
 * An Android FrameLayout that a Lynx video element uses as its player view. It stores the playback
 * settings the element sets, such as loop, mute, codec type, URLs and extras, and it forwards
 * mute, pause and resume to the shared player held by VideoFeedHolder.manager. The feed UI is held
 * through a weak reference, and setPlayUrl reads it, so setVideoUI must be called first. The view
 * always reports that it can play and offers no placeholder.
 */
package app.feed;

import android.widget.FrameLayout;

import com.lynx.react.bridge.ReadableMap;
import com.ss.android.ugc.aweme.spark.xelements.ui.videolite.LynxVideoFeedUI;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class LynxVideoPlayerView extends FrameLayout implements ViewLifecycleListener {
    /**
     * The field is declared as HashMap but holds a LinkedHashMap, so keys keep their insertion
     * order. getExtras hands out this same map, so changes made by callers show up here.
     */
    public HashMap<String, Object> extras = new LinkedHashMap<>();
    public int codeType;
    public boolean loop;
    public boolean muted;
    public String awemeId = "";
    public String playUrl = "";
    public ReadableMap playUrls;
    public LinkedHashMap<String, PlayItem> listeners;
    /**
     * The weak reference lets the feed UI be collected, after which get() returns null.
     */
    public WeakReference<LynxVideoFeedUI> videoUi;

    public LynxVideoPlayerView(HostContext context) {
        super(context);
    }

    public final void setVideoUI(LynxVideoFeedUI lynxVideoFeedUI) {
        // Each call replaces the earlier reference.
        this.videoUi = new WeakReference<>(lynxVideoFeedUI);
    }

    @Override
    public final HashMap<String, Object> getExtras() {
        return this.extras;
    }

    @Override
    public final FrameLayout getView() {
        return this;
    }

    @Override
    public boolean canPlay() {
        return true;
    }

    @Override
    public VideoPlaceholder getPlaceholder() {
        return null;
    }

    public final void setPlayUrl(String str) {
        this.playUrl = str;
        // The aweme id is derived from the identity of the current feed UI
        LynxVideoFeedUI videoFeedUi = this.videoUi.get();
        if (videoFeedUi != null) {
            // awemeId becomes the decimal text of the UI's hashCode. If the UI has already been
            // collected, awemeId keeps its previous value.
            this.awemeId = String.valueOf(videoFeedUi.hashCode());
        }
    }

    public final void setAwemeId(String str) {
        this.awemeId = str;
    }

    public final boolean isLoop() {
        return this.loop;
    }

    public final boolean isMuted() {
        return this.muted;
    }

    public final void setLoop(boolean z) {
        this.loop = z;
    }

    public final void setMute(boolean z) {
        // The flag is stored before the player is looked up. When there is no player or no volume
        // controller, muted can therefore be true while nothing was actually muted.
        this.muted = z;
        VolumeController volumeController;
        PlayerEngine player;
        if (z) {
            new Factory();
            player = VideoFeedHolder.manager.getPlayer();
            if (!(player == null || (volumeController = player.getVolumeController()) == null)) {
                volumeController.mute();
            }
        } else {
            new Factory();
            player = VideoFeedHolder.manager.getPlayer();
            if (!(player == null || (volumeController = player.getVolumeController()) == null)) {
                volumeController.unmute();
            }
        }
    }

    public final void setScene(String str) {
    }

    // Maps the codec name to the player's codec type
    public final void setCodeType(String str) {
        // Each case confirms the hash match with equals, so "av1" gives 3, "264" gives 0, "265"
        // gives 1 and "266" gives 2. Any other string leaves codeType unchanged.
        switch (str.hashCode()) {
            case 96924:
                if (str.equals("av1")) {
                    this.codeType = 3;
                    return;
                }
                break;
            case 49776:
                if (str.equals("264")) {
                    this.codeType = 0;
                    return;
                }
                break;
            case 49777:
                if (str.equals("265")) {
                    this.codeType = 1;
                    return;
                }
                break;
            case 49778:
                if (str.equals("266")) {
                    this.codeType = 2;
                    return;
                }
                break;
        }
    }

    public final void setPlayUrls(ReadableMap readableMap) {
        this.playUrls = readableMap;
    }

    /**
     * This is static and acts on whatever player the shared manager holds, not on a particular
     * view. It does nothing when there is no player.
     */
    public static void pausePlayback() {
        new Factory();
        PlayerEngine player = VideoFeedHolder.manager.getPlayer();
        if (player != null) {
            player.pause();
        }
    }

    public static void resumePlayback() {
        new Factory();
        PlayerEngine player = VideoFeedHolder.manager.getPlayer();
        if (player != null) {
            player.resume();
        }
    }
}
