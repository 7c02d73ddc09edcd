/*
 * Gson-mapped result of a per-item status check. toString prints e.g. "status# aid:123,
 * status:true".
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public final class AwemeStatusCheck {

    @SerializedName("aweme_id")
    public String awemeId;

    @SerializedName("pass_status_check")
    public boolean passStatusCheck;

    @Override
    public final String toString() {
        return "status# aid:" + awemeId + ", status:" + passStatusCheck;
    }
}
