/*
 * Gson wrapper whose follow_tab_info key holds one FollowTabInfo.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public final class FollowTabResponse {

    @SerializedName("follow_tab_info")
    public FollowTabInfo followTabInfo;
}
