/*
 * Gson response model for a user search page: the matching users plus the cursor and has_more
 * values and request metadata, with equality, hashing and text form all derived from one
 * fieldValues array.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.List;
import java.util.Objects;

public final class SearchUserResult extends BaseResponse {

    @com.google.gson.annotations.SerializedName(value = "user_list")
    public List<UserItem> userList = EmptyList.INSTANCE;

    @com.google.gson.annotations.SerializedName(value = "cursor")
    public long cursor = 0L;

    @com.google.gson.annotations.SerializedName(value = "has_more")
    public boolean hasMore = false;

    @com.google.gson.annotations.SerializedName(value = "input_keyword")
    public String inputKeyword = null;

    @com.google.gson.annotations.SerializedName(value = "rid")
    public String rid = null;

    @com.google.gson.annotations.SerializedName(value = "log_pb")
    public LogPbBean logPb = null;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof SearchUserResult) {
            SearchUserResult that = (SearchUserResult) other;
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
        // Six %s slots, one for each entry of fieldValues in the same order.
        return FormatUtils.format2("SearchUserResult:%s,%s,%s,%s,%s,%s", fieldValues());
    }

    private Object[] fieldValues() {
        // cursor and hasMore are boxed to Long and Boolean here, so equality compares their
        // values.
        return new Object[] { userList, cursor, hasMore, inputKeyword, rid, logPb };
    }
}
