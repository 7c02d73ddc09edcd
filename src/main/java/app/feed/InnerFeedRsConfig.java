/*
 * Wraps one background video cover under the Gson name bgd_video_cover; the no-arg constructor
 * leaves it null. Equality, hashing and toString use a one-element array. Two configs are
 * therefore equal exactly when their covers are equal under BackgroundVideoCover's rules, and the
 * text form prints the cover after its prefix.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class InnerFeedRsConfig implements Serializable {
    @SerializedName("bgd_video_cover")
    public final BackgroundVideoCover bgdVideoCover;

    public InnerFeedRsConfig() {
        this(null);
    }

    public InnerFeedRsConfig(BackgroundVideoCover backgroundVideoCover) {
        this.bgdVideoCover = backgroundVideoCover;
    }

    private Object[] values() {
        return new Object[]{this.bgdVideoCover};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InnerFeedRsConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((InnerFeedRsConfig) obj).values(), values());
    }

    public final int hashCode() {
        return Objects.hash(values());
    }

    public final String toString() {
        return FormatUtils.format2("SearchInnerFeedRsConfig:%s", values());
    }
}
