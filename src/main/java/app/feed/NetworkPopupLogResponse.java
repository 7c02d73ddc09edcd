/*
 * Gson model holding a single impression id, empty by default, with value equality over that id.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class NetworkPopupLogResponse implements Serializable {
    @SerializedName("impr_id")
    public final String imprId;

    public NetworkPopupLogResponse() {
        this.imprId = "";
    }

    /**
     * One-element array shared by equals, hashCode and toString, so all three depend only on the
     * impression id.
     */
    private Object[] getValues() {
        return new Object[]{this.imprId};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkPopupLogResponse)) {
            return false;
        }
        return StringFormatter.arrayEquals(((NetworkPopupLogResponse) obj).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        // The label printed is NetworkUniversalPopupLogResponse, not the class name.
        return StringFormatter.format2("NetworkUniversalPopupLogResponse:%s", getValues());
    }
}
