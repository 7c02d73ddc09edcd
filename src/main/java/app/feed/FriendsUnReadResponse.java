/*
 * A Gson-mapped response carrying a new-content count, its gids, an optional downgrading count and
 * a fake-count reason. equals, hashCode and toString all work from one array of these four fields,
 * so a new field must be added to fieldValues. The base response's fields take no part.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public final class FriendsUnReadResponse extends BaseResponse implements Serializable {
    @SerializedName("new_content_count")
    public int newContentCount;
    @SerializedName("new_content_gids")
    public ArrayList<String> newContentGids;
    @SerializedName("downgrading_new_content_count")
    public Integer downgradingNewContentCount;
    @SerializedName("fake_count_reason")
    public String fakeCountReason;

    private Object[] fieldValues(){return new Object[]{newContentCount, newContentGids, downgradingNewContentCount, fakeCountReason};}

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if(other instanceof FriendsUnReadResponse)
            return StringFormatter.arraysEqual(((FriendsUnReadResponse)other).fieldValues(), this.fieldValues());
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing the same array as equals keeps the two consistent.
        return Objects.hash(this.fieldValues());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("FriendsUnReadResponse:%s,%s,%s,%s", this.fieldValues());
    }
}
