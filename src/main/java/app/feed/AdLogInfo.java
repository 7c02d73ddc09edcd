package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdLogInfo implements Serializable {

    @SerializedName("charge_type")
    public int chargeType;

    @SerializedName("creative_id")
    public Long creativeId;

    @SerializedName("group_id")
    public Long groupId;

    @SerializedName("log_extra")
    public String logExtra;

    @SerializedName("system_origin")
    public int systemOrigin = -1;

    /**
     * Returns null, not "null", when creativeId is unset.
     */
    public final String getCreativeIdString() {
        Long creativeId = this.creativeId;
        if (creativeId == null) {
            return null;
        }
        return creativeId.toString();
    }
}
