/*
 * Gson model for the follow tab's level and published item id; boxed types leave absent keys null.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public final class FollowTabInfo {

    @SerializedName("level")
    public Integer level;

    @SerializedName("publish_item_id")
    public Long publishItemId;
}
