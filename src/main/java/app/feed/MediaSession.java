package app.feed;

import com.ss.android.vesdklite.model.MediaInfo;

import java.util.List;

import kotlin.Pair;

/**
 * Read access to a prepared media item, plus release.
 */
public interface MediaSession {
    long getDuration();

    long getEndTime();

    ListItem getEncodeParams();

    /**
     * The session's gesture item for the record page's GestureContainer: the ListItem (a gesture
     * listener with its priority) this session already exposes, which RecordFragment builds lazily.
     */
    default ListItem gestureListener() {
        return getEncodeParams();
    }

    List<MediaInfo> getMediaInfos();

    double getProgress();

    double getFrameRate();

    Pair<Integer, Integer> getResolution();

    int getRotation();

    double getSpeed();

    long getStartTime();

    Long getTimestamp();

    Long getLastTimestamp();

    double getVolume();

    boolean isPrepared();

    /** Whether the session is recording now: it is once prepared (recording started). */
    default boolean isActive() {
        return isPrepared();
    }

    /** 0 while idle, 1 while recording. */
    default int getSessionState() {
        return isPrepared() ? 1 : 0;
    }

    /** Whether the session has been finished; a session stays open until released. */
    default boolean isFinished() {
        return false;
    }

    void release();
}
