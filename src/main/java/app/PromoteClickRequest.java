package app;

import com.google.gson.annotations.SerializedName;

/**
 * The body posted to the promote page's server when a promote entry is clicked: the click's uuid
 * (the same one the click event carries), the entry and who is promoted.
 */
public class PromoteClickRequest {
    @SerializedName("uuid")
    public final String uuid;
    @SerializedName("enter_from")
    public final String enterFrom;
    @SerializedName("promote_by")
    public final String promoteBy;

    public PromoteClickRequest(String uuid, String enterFrom, String promoteBy) {
        this.uuid = uuid;
        this.enterFrom = enterFrom;
        this.promoteBy = promoteBy;
    }
}
