package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

/** The users looked up by id. */
public class NearbyUserListResponse extends BaseResponse {
    @SerializedName("user_list")
    public List<User> userList;

    public List<User> getUsers() {
        return userList;
    }
}
