/*
 * Gson-mapped page of recommended users holding the user list, a has-more flag, the next page
 * token and a log_pb block. Equality, hashing and toString all go through getObjects, which lists
 * the four fields in one fixed order, so a new field must be added there to take part. The
 * no-argument constructor fills in an empty list, an empty token and false, so a response that
 * lacks those keys still has a non-null list and token.
 */
package com.ss.android.ugc.aweme.relation;

import app.feed.EmptyList;
import app.feed.FormatUtils;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class MAFListResp extends BaseResponse implements Serializable {
    @SerializedName(value = "users")
    public final List<RecBigCardUser> users;
    @SerializedName(value = "has_more")
    public final boolean hasMore;
    @SerializedName(value = "next_page_token")
    public final String nextPageToken;
    @SerializedName(value = "log_pb")
    public final LogPbBean logPb;

    @Override
    public final int hashCode() {
        return Objects.hash(getObjects());
    }

    @Override
    public final boolean equals(Object obj) {
        // Identical references are equal, objects of any other class never are, and otherwise the
        // two field arrays from getObjects are compared with FormatUtils.arrayEquals.
        return this == obj ? true : !(obj instanceof MAFListResp) ? false : FormatUtils.arrayEquals(((MAFListResp) obj).getObjects(), getObjects());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("MAFListResp:%s,%s,%s,%s", getObjects());
    }

    private Object[] getObjects() {
        // The order matches the constructor and the componentN accessors, users, token, hasMore,
        // logPb, and toString prints the fields in this order.
        return new Object[]{this.users, this.nextPageToken, Boolean.valueOf(this.hasMore), this.logPb};
    }

    public MAFListResp() {
        this(EmptyList.INSTANCE, "", false, null);
    }

    public final List<RecBigCardUser> component1() {
        return this.users;
    }

    public final String component2() {
        return this.nextPageToken;
    }

    public final boolean component3() {
        return this.hasMore;
    }

    public final LogPbBean component4() {
        return this.logPb;
    }

    /**
     * Builds a new response from the arguments alone; nothing is taken from this instance.
     */
    public final MAFListResp copy(List<RecBigCardUser> list, String str, boolean z, LogPbBean logPbBean) {
        return new MAFListResp(list, str, z, logPbBean);
    }

    public MAFListResp(List<RecBigCardUser> list, String str, boolean z, LogPbBean logPbBean) {
        this.users = list;
        this.nextPageToken = str;
        this.hasMore = z;
        this.logPb = logPbBean;
    }
}
