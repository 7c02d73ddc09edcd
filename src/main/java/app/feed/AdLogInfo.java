package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AdLogInfo implements Serializable {

    private static final AdLogInfo INSTANCE = new AdLogInfo();

    /** Ad log extras stored by aweme id, the latest one for each. */
    public static final Keva store = KevaImpl.getRepo("ad_log_extra", 0);

    /** The first log extra seen for each aweme id in this process (null values included). */
    public final transient Map<String, String> logExtraCache = new HashMap<>();

    public static AdLogInfo getInstance() {
        return INSTANCE;
    }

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
