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

    void release();
}
