/*
 * Gson-mapped reply with recommended users, a has_more flag, a local_type code and user ids; these
 * boxed fields stay null when the JSON omits them.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.friends.model.RecUser;

import java.util.List;

public final class RecUserResponse
{
    @SerializedName("has_more")
    public Boolean hasMore;
    @SerializedName("users")
    public List<RecUser> users;
    @SerializedName("local_type")
    public Integer localType;
    @SerializedName("user_ids")
    public List<String> userIds;
}
