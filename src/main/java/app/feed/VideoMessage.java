/*
 * Value type for a video message: a key, a title and a URL, with the title as the only mutable
 * field.
 */
package app.feed;

import java.util.Objects;

public final class VideoMessage {
    public final String videoKey;
    public String videoTitle;
    public final String videoUrl;

    public VideoMessage(String videoKey, String videoTitle, String videoUrl) {
        this.videoKey = videoKey;
        this.videoTitle = videoTitle;
        this.videoUrl = videoUrl;
    }

    private Object[] fieldValues() {
        return new Object[]{this.videoKey, this.videoTitle, this.videoUrl};
    }

    /**
     * Equality compares the three values in order. Because the title is included, changing it
     * changes equals, hashCode and toString.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoMessage)) {
            return false;
        }
        return FormatUtils.arrayEquals(((VideoMessage) obj).fieldValues(), fieldValues());
    }

    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    public final String toString() {
        return FormatUtils.format("VideoMessage:%s,%s,%s", fieldValues());
    }
}
