package app.feed;

import android.os.SystemClock;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Image-load figures for one photo-mode item, gathered while it is shown and sent once per bind as
 * the "image_play_end" event by PhotoModePresenter.
 */
public final class ImageLoadStats {
    /** The item these figures belong to. */
    public Aweme aweme;
    /** The page the item was entered from. */
    public String enterFrom;
    /** Play session id sent as "play_sess"; null when none was given. */
    public String sessionId;
    /** Set once the event has been sent; cleared on bind and on the next show. */
    public boolean reported;
    /** Set once any image of the item has finished loading. */
    public boolean imageLoaded;
    /** The furthest zero-based photo index reached, so currentIndex + 1 photos were seen. */
    public int currentIndex;
    /** Holds the selected photo index in its value. */
    public MutableValue pendingIndex = new MutableValue();
    /** Load results keyed by photo index, in the order they arrived. */
    public final Map<Integer, ImageLoadInfo> loadInfos = new LinkedHashMap<>();
    /** Photo indexes that showed a black screen. */
    public final Map<Integer, Boolean> blackScreen = new LinkedHashMap<>();
    /** Photo indexes that showed their blur-hash placeholder. */
    public final Map<Integer, Boolean> blurHash = new LinkedHashMap<>();
    /** Photo indexes served from prefetch. */
    public final Map<Integer, Boolean> prefetch = new LinkedHashMap<>();
    /** Photo indexes loaded without the optimised path. */
    public final Map<Integer, Boolean> nonOptimize = new LinkedHashMap<>();
    /** Time spent on the first photo before moving on, in milliseconds; null until known. */
    public Long firstStayTime;
    /** Time played in total, in milliseconds, as of the last report. */
    public Long playDuration;
    /** Uptime in milliseconds when the first photo was selected; null until then. */
    private Long startTime;

    /** Records that the photo at index is now selected, starting the clock on the first call. */
    public void selectIndex(int index) {
        if (startTime == null) {
            startTime = SystemClock.elapsedRealtime();
        }
        if (pendingIndex == null) {
            pendingIndex = new MutableValue();
        }
        pendingIndex.value = index;
        if (index > currentIndex) {
            currentIndex = index;
        }
    }

    /** Milliseconds since the first photo was selected, or null if none has been. */
    public Long currentTime() {
        Long start = startTime;
        return start == null ? null : SystemClock.elapsedRealtime() - start;
    }

    /** The load result of the first photo (index 0), or null if it has not come in. */
    public ImageLoadInfo firstInfo() {
        return loadInfos.get(0);
    }

    @Override
    public String toString() {
        return "ImageLoadStats(aweme=" + (aweme == null ? null : aweme.getAid())
                + ", enterFrom=" + enterFrom
                + ", reported=" + reported
                + ", currentIndex=" + currentIndex
                + ", loadInfos=" + loadInfos
                + ", blackScreen=" + blackScreen
                + ", blurHash=" + blurHash
                + ", prefetch=" + prefetch
                + ", nonOptimize=" + nonOptimize
                + ", firstStayTime=" + firstStayTime
                + ", playDuration=" + playDuration + ")";
    }
}
