/*
 * Gson response model carrying the "user_list" users; equality, hash and text form all come from
 * the one-element fieldValues array.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;
import java.util.Objects;

public final class RecentFriendsResult extends BaseResponse {

    @com.google.gson.annotations.SerializedName(value = "user_list")
    public List<? extends User> userList = EmptyList.INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof RecentFriendsResult) {
            RecentFriendsResult that = (RecentFriendsResult) other;
            // Two results match only when both are this class and their user lists compare equal
            // under FormatUtils.arrayEquals.
            return FormatUtils.arrayEquals(that.fieldValues(), this.fieldValues());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public String toString() {
        return FormatUtils.format2("RecentFriendsResult:%s", fieldValues());
    }

    private Object[] fieldValues() {
        return new Object[] { userList };
    }
}
