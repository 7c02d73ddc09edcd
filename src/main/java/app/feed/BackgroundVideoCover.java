/*
 * Describes a background video cover, with a URI, a URL list and a size, read from JSON through
 * Gson names. The no-arg constructor passes mask 15, so uri and urlList both start as null. Width
 * and height get no constructor input and are null after either constructor. Equality, hashing and
 * toString share one array in height, width, uri, urlList order.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class BackgroundVideoCover implements Serializable {
    @SerializedName("height")
    public final Integer height;
    @SerializedName("uri")
    public final String uri;
    @SerializedName("url_list")
    public final List<String> urlList;
    @SerializedName("width")
    public final Integer width;

    public BackgroundVideoCover() {
        this(null, null, 15);
    }

    // Bits 4 and 8 of the mask drop the uri and url list.
    public BackgroundVideoCover(String str, List<String> list, int i) {
        // Example: 3 & 4 and 3 & 8 are both 0, so mask 3 keeps both arguments. With 15 both tests
        // are nonzero, so both are cleared; other mask bits have no effect.
        str = (i & 4) != 0 ? null : str;
        List<String> list2 = (i & 8) != 0 ? null : list;
        uri = str;
        urlList = list2;
        Integer num = null;
        this.width = num;
        this.height = num;
    }

    private Object[] values() {
        return new Object[]{this.height, this.width, this.uri, this.urlList};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackgroundVideoCover)) {
            return false;
        }
        return FormatUtils.arrayEquals(((BackgroundVideoCover) obj).values(), values());
    }

    public final int hashCode() {
        return Objects.hash(values());
    }

    public final String toString() {
        return FormatUtils.format2("BackgroundVideoCover:%s,%s,%s,%s", values());
    }
}
