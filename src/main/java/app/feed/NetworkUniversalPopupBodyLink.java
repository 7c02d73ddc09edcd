package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/** A link inside a universal popup's body: its text and what tapping it does. */
public final class NetworkUniversalPopupBodyLink implements Serializable {
    @SerializedName("text")
    public String text = "";
    @SerializedName("action")
    public NetworkUniversalPopupAction action = new NetworkUniversalPopupAction();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkUniversalPopupBodyLink)) {
            return false;
        }
        NetworkUniversalPopupBodyLink other = (NetworkUniversalPopupBodyLink) obj;
        return Objects.equals(text, other.text) && Objects.equals(action, other.action);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, action);
    }
}
