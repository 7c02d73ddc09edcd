/*
 * Immutable description of a frame-extraction job: a task id, a video path and start and end
 * times. equals, hashCode and toString use those four fields plus two constant entries. The
 * constants are the same for every instance, so they never tell two jobs apart.
 */
package app.feed;

/**
 * Inputs for extracting frames from a video.
 */
public final class VideoFrameExtractParams {
    public final String taskId;
    // Path of the source video.
    public final String videoPath;
    /**
     * Nothing here requires endTime to be at least startTime. buildSearchParams subtracts start
     * from end, so a reversed range gives a negative duration.
     */
    public final int startTime;
    public final int endTime;

    public VideoFrameExtractParams(String taskId, String videoPath, int startTime, int endTime,
                                   byte legacyFlag) {
        this.taskId = taskId;
        this.videoPath = videoPath;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public VideoFrameExtractParams(String taskId, String videoPath, int startTime, int endTime) {
        this(taskId, videoPath, startTime, endTime, (byte) 0);
    }

    private Object[] toValueArray() {
        // The trailing 5 and 256 are identical for every instance. They fill the array to six
        // entries, matching the six placeholders in toString.
        return new Object[]{this.taskId, this.videoPath, this.startTime, this.endTime, 5, 256};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoFrameExtractParams)) {
            return false;
        }
        VideoFrameExtractParams other = (VideoFrameExtractParams) obj;
        return FormatUtils.arrayEquals(other.toValueArray(), this.toValueArray());
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(this.toValueArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("VideoFrameExtractParams:%s,%s,%s,%s,%s,%s",
                this.toValueArray());
    }
}
