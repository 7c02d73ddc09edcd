package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friends.model.MutualStruct;

import java.io.Serializable;
import java.util.List;

/**
 * Why a user is recommended as a friend: the recommendation and relation types, the reason text,
 * the mutual friends, an outside (contact) reason and a few of the user's videos.
 */
public class MatchedFriendStruct implements Serializable {
    @SerializedName("rec_type")
    public String recType;
    @SerializedName("relation_type")
    public String relationType;
    @SerializedName("recommend_reason")
    public String recommendReason;
    @SerializedName("mutual_struct")
    public MutualStruct mutualStruct;
    @SerializedName("external_recommend_reason_struct")
    public ExternalRecommendReasonStruct externalRecommendReasonStruct;
    @SerializedName("aweme_list")
    public List<Aweme> awemeList;
}
