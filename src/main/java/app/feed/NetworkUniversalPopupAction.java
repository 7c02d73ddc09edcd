package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * What a universal popup button or body link does, as the server sends it: the link and its type,
 * the action codes to call back, extra data, the operation, whether to dismiss this popup or all of
 * them, and the callback type. Gson calls the no-argument constructor, so absent keys keep these
 * defaults.
 */
public final class NetworkUniversalPopupAction implements Serializable {
    @SerializedName("action_id")
    public String actionId = "";
    @SerializedName("link_type")
    public int linkType;
    @SerializedName("link")
    public String link = "";
    @SerializedName("actions")
    public List<Integer> actions;
    @SerializedName("extra")
    public String extra = "";
    @SerializedName("operation")
    public int operation = -1;
    @SerializedName("dismiss")
    public Boolean dismiss;
    @SerializedName("dismiss_all")
    public Boolean dismissAll;
    @SerializedName("callback_type")
    public int callbackType;

    private Object[] getValues() {
        return new Object[]{actionId, linkType, link, actions, extra, operation, dismiss, dismissAll, callbackType};
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof NetworkUniversalPopupAction
                && java.util.Arrays.equals(((NetworkUniversalPopupAction) obj).getValues(), getValues());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getValues());
    }
}
