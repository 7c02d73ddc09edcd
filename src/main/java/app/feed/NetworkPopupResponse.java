/*
 * Gson model pairing popup metadata with its UI model; both start as fresh default instances,
 * which remain when the JSON lacks the key.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class NetworkPopupResponse implements Serializable {
    @SerializedName("popup_meta")
    public final NetworkPopupMeta popupMeta;
    @SerializedName("popup_ui")
    public final NetworkUniversalPopupUiModel popupUi;

    public NetworkPopupResponse() {
        // Each response builds its own nested defaults, so two default-built responses share no
        // meta or UI instance.
        NetworkPopupMeta network = new NetworkPopupMeta();
        NetworkUniversalPopupUiModel network2 = new NetworkUniversalPopupUiModel();
        this.popupMeta = network;
        this.popupUi = network2;
    }

    private Object[] getValues() {
        return new Object[]{this.popupMeta, this.popupUi};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkPopupResponse)) {
            return false;
        }
        // Equality defers to the nested models' own equals through the two-element array.
        return StringFormatter.arrayEquals(((NetworkPopupResponse) obj).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("NetworkUniversalPopupResponse:%s,%s", getValues());
    }
}
