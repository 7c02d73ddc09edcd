/*
 * Gson model of popup metadata: business, version and popup id as strings, each empty unless the
 * JSON supplies it, with value-based equality.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class NetworkPopupMeta implements Serializable {
    @SerializedName("business")
    public final String business;
    @SerializedName("popup_id")
    public final String popupId;
    @SerializedName("version")
    public final String version;

    public NetworkPopupMeta() {
        this.business = "";
        this.version = "";
        this.popupId = "";
    }

    private Object[] getValues() {
        // The order is business, version, popupId, which is also the order of the three
        // placeholders in toString.
        return new Object[]{this.business, this.version, this.popupId};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkPopupMeta)) {
            return false;
        }
        // Two metas are equal only when all three strings match pairwise in that order.
        return StringFormatter.arrayEquals(((NetworkPopupMeta) obj).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("NetworkUniversalPopupMeta:%s,%s,%s", getValues());
    }
}
