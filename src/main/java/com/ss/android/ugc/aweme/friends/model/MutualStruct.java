package com.ss.android.ugc.aweme.friends.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The friends two users have in common: the kind of relation, how many there are in all, and the
 * few that the server lists.
 */
public class MutualStruct implements Serializable {
    @SerializedName("mutual_type")
    public int mutualType;
    @SerializedName("total")
    public int total;
    @SerializedName("user_list")
    public List<MutualUser> userList;

    public MutualStruct() {
    }

    /** The last argument is the mask of defaulted fields that callers pass; nothing reads it. */
    public MutualStruct(int mutualType, int total, List<MutualUser> userList, int defaults) {
        this.mutualType = mutualType;
        this.total = total;
        this.userList = userList;
    }
}
