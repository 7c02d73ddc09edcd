package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * Value of the "d" map in {@link RomaSettings}.
 */
public final class ResourceRule {
    @SerializedName("r")
    public final int revision;

    /**
     * Instances built through this constructor have revision 0.
     */
    public ResourceRule() {
        this.revision = 0;
    }
}
