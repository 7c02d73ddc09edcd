/*
 * Immutable outcome of frame extraction: a success flag, a frame path and an error code. equals,
 * hashCode and toString use all three. The three constructors differ in how missing values are
 * filled.
 */
package app.feed;

/**
 * Outcome returned by the frame extractor.
 */
public final class VideoFrameExtractResult {
    public final boolean success;
    public final String framePath;
    public final Integer errorCode;

    public VideoFrameExtractResult() {
        // Mask 7 sets all three bits, so this yields (false, "", 0) rather than the nulls passed
        // in.
        this(false, null, null, 7);
    }

    /**
     * Stores its arguments as given, so framePath and errorCode may be null here.
     * VideoFrameExtractor uses this form with a null path and code 1001 when the video is missing.
     */
    public VideoFrameExtractResult(boolean success, String framePath, Integer errorCode) {
        this.success = success;
        this.framePath = framePath;
        this.errorCode = errorCode;
    }

    public VideoFrameExtractResult(boolean success, String framePath, Integer errorCode, int mask) {
        // A masked path becomes an empty string and a masked code becomes 0, not null. For
        // example, mask 4 with (true, path, null) gives (true, path, 0).
        this((mask & 1) != 0 ? false : success,
                (mask & 2) != 0 ? "" : framePath,
                (mask & 4) != 0 ? Integer.valueOf(0) : errorCode);
    }

    private Object[] toValueArray() {
        return new Object[]{this.success, this.framePath, this.errorCode};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoFrameExtractResult)) {
            return false;
        }
        VideoFrameExtractResult other = (VideoFrameExtractResult) obj;
        return FormatUtils.arrayEquals(other.toValueArray(), this.toValueArray());
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(this.toValueArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("VideoFrameExtractResult:%s,%s,%s",
                this.toValueArray());
    }
}
