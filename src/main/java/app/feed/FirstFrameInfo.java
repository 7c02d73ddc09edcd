package app.feed;

/**
 * The first frame of a video has been drawn: which video, and whether its report goes out even
 * when the play config would skip it.
 */
public class FirstFrameInfo {
    public String videoId;
    public boolean forceReport;
}
