/*
 * Gson-mapped pair of preload rule lists, read from the get_config and get_storage_item JSON keys,
 * with value-style equality.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PreloadJsbConfig {
    @SerializedName("get_config")
    public final List<PreloadJsbInfo> configs;
    @SerializedName("get_storage_item")
    public final List<PreloadJsbInfo> storageItems;

    /**
     * Both lists default to empty ones, so this constructor never leaves them null.
     */
    public PreloadJsbConfig() {
        this(new ArrayList(), new ArrayList());
    }

    public PreloadJsbConfig(List<PreloadJsbInfo> configs, List<PreloadJsbInfo> storageItems) {
        this.configs = configs;
        this.storageItems = storageItems;
    }

    /**
     * Feeds equals, hashCode and toString alike, so equality and the hash both depend on the two
     * lists together.
     */
    private Object[] toArray() {
        return new Object[]{this.configs, this.storageItems};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof PreloadJsbConfig))
            return false;
        return FormatUtils.arrayEquals(((PreloadJsbConfig) obj).toArray(), toArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PreloadJsbForBuildInSchemaSettings$PreloadJsbConfig:%s,%s", toArray());
    }
}
