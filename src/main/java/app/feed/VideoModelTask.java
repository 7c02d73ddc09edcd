package app.feed;

import common.PreloadItemCallback;

/**
 * A preload task for one video: the video model to preload from (or a live source, sourceType 1,
 * which needs none), its preload params and the listener told when the task is rejected.
 * TTVideoEngine's list preload checks these and marks the last task of a list with isLast.
 */
public class VideoModelTask extends PreloadTaskItem {
    /** Set on the final task of a preloaded list. */
    public boolean isLast;
    /** 1 for a live source. */
    public int sourceType;
    public VideoModel videoModel;
    public Object params;
    public PreloadItemCallback listener;

    /** The model a task preloads from; string value 2 is the video id. */
    public interface VideoModel {
        String getStringValue(int key);
    }
}
