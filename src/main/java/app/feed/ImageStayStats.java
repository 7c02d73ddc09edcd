package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/** How long a photo-mode item has been viewed, for the stay-time and play-finish events. */
public final class ImageStayStats {
    public Aweme aweme;
    /** The page the item was entered from. */
    public String source;
    /** When the current stay began, in wall-clock milliseconds. */
    public long startTime;
    /** The stay time summed over every stay on this item, in milliseconds. */
    public long endTime;
    /** Set once the last photo has been reached. */
    public boolean isFinished;
    /** Set while the play-finish event is still to be sent for this item. */
    public boolean autoPlay;
}
