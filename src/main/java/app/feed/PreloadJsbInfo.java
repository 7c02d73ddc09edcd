/*
 * Describes one preload rule as a channel, a key, a value type and a repo, each with a Gson field
 * name. The constructor fixes repo to "". equals, hashCode and toString all work from the same
 * four-value array, so they agree on which fields count.
 */
package app.feed;

import java.util.Objects;

public final class PreloadJsbInfo {

     @com.google.gson.annotations.SerializedName("channel")
    public final String channel;

     @com.google.gson.annotations.SerializedName("key")
    public final String key;

     @com.google.gson.annotations.SerializedName("repo")
    public final String repo;

     @com.google.gson.annotations.SerializedName("type")
    public final String type;

    public PreloadJsbInfo(String channel, String key, String type) {
        this.channel = channel;
        this.key = key;
        this.type = type;
        this.repo = "";
    }

    /**
     * Field order is channel, key, type, repo; the toString format string and the equality check
     * depend on it.
     */
    private Object[] values() {
        return new Object[]{this.channel, this.key, this.type, this.repo};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreloadJsbInfo)) {
            return false;
        }
        PreloadJsbInfo preloadJsbInfo = (PreloadJsbInfo) obj;
        return FormatUtils.arrayEquals(preloadJsbInfo.values(), values());
    }

    @Override
    public final int hashCode() {
        // Objects.hash over the same array that equals compares, so equal rules hash alike.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("PreloadJsbInfo:%s,%s,%s,%s", values());
    }

}
