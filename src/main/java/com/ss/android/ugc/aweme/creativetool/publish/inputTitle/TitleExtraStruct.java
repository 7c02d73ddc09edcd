package com.ss.android.ugc.aweme.creativetool.publish.inputTitle;

import app.feed.PublishPrivateMarker;
import app.feed.TitleExtraStructCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Immutable title annotation: every field is final, so changes go through copies such as
 * withRange. Gson maps fields by their serialized names, and an instance can travel through a
 * Parcel or Java serialization.
 */
public final class TitleExtraStruct implements Parcelable, Serializable {

    public static final PublishPrivateMarker Companion = new PublishPrivateMarker((byte) 0);

    public static final Parcelable.Creator<TitleExtraStruct> CREATOR = new TitleExtraStructCreator();
    @SerializedName("at_user_type")
    public final String atUserType;
    @SerializedName("aweme_id")
    public final String awemeId;
    @SerializedName("cid")
    public final String cid;
    @SerializedName("end")
    public final int end;
    @SerializedName("hashtag_id")
    public final String hashtagId;
    @SerializedName("hashtag_name")
    public final String hashtagName;
    @SerializedName("isDuet")
    public final boolean isDuet;
    @SerializedName("isStarAtlasTag")
    public final boolean isStarAtlasTag;
    @SerializedName("sec_uid")
    public final String secUid;
    @SerializedName("start")
    public final int start;
    @SerializedName("sub_type")
    public final int subType;
    @SerializedName("type")
    public final int type;
    @SerializedName("user_id")
    public final String userId;

    public TitleExtraStruct() {
        // 8191 sets every mask bit from 1 to 4096, so all optional arguments take their defaults:
        // false flags, zero ints and null strings.
        this(false, 0, 0, null, null, 0, false, null, null, 0, 8191);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public TitleExtraStruct(boolean isStarAtlasTag, int start, int end, String userId, String hashtagId, int type, boolean isDuet, String hashtagName, String awemeId, int subType, int defaultsMask) {
        // Bit 128 is never checked, so atUserType is always null from this constructor, as are
        // secUid and cid. Example: mask 6 keeps every passed value except start and end, which
        // become 0.
        this((defaultsMask & 1) != 0 ? false : isStarAtlasTag, (defaultsMask & 2) != 0 ? 0 : start, (defaultsMask & 4) != 0 ? 0 : end, (defaultsMask & 8) != 0 ? null : userId, (defaultsMask & 16) != 0 ? null : hashtagId, (defaultsMask & 32) != 0 ? 0 : type, (defaultsMask & 64) != 0 ? false : isDuet, null, (defaultsMask & 256) == 0 ? hashtagName : null, (defaultsMask & 512) != 0 ? null : awemeId, (defaultsMask & 1024) == 0 ? subType : 0, null, null);
    }

    public TitleExtraStruct(boolean isStarAtlasTag, int start, int end, String userId, String hashtagId, int type, boolean isDuet, String atUserType, String hashtagName, String awemeId, int subType, String secUid, String cid) {
        this.isStarAtlasTag = isStarAtlasTag;
        this.start = start;
        this.end = end;
        this.userId = userId;
        this.hashtagId = hashtagId;
        this.type = type;
        this.isDuet = isDuet;
        this.atUserType = atUserType;
        this.hashtagName = hashtagName;
        this.awemeId = awemeId;
        this.subType = subType;
        this.secUid = secUid;
        this.cid = cid;
    }

    /**
     * Returns a copy with only start and end replaced; the receiver is left unchanged.
     */
    public final TitleExtraStruct withRange(int start, int end) {
        return new TitleExtraStruct(this.isStarAtlasTag, start, end, this.userId, this.hashtagId, this.type, this.isDuet, this.atUserType, this.hashtagName, this.awemeId, this.subType, this.secUid, this.cid);
    }

    public final boolean isUnknownType() {
        // True only when type is exactly -1.
        return this.type == -1;
    }

    /** A hashtag: type 1, as the hashtag extras are built (hashtagName, hashtagId). */
    public final boolean isHashTag() {
        return this.type == 1;
    }

    /** A mention of a user: type 0, as the mention extras are built (userId). */
    public final boolean isAtUser() {
        return this.type == 0;
    }

    /**
     * A place tag. No title extra carries a place: the struct holds user, hashtag, video and
     * challenge ids but no place id (its fields and parcel format above), and the tree builds
     * mentions (type 0) and hashtags (type 1) only. So no struct is a location, and the callers'
     * location branches (TitleEditText's place icon, DescriptionPanelListener's carried-over
     * place) find none.
     */
    public final boolean isLocation() {
        return false;
    }

    public final boolean isSubTypeTwo() {
        return this.subType == 2;
    }

    public final boolean isSubTypeThree() {
        return this.subType == 3;
    }

    /**
     * Whether the extra is pinned to the title (ChallengePresenter carries a pinned extra over when
     * the title changes). Not part of the parcel or the JSON form, and nothing sets it, so false.
     */
    public transient boolean pinned;

    /**
     * Whether the extra is kept in the title as it is (preserved), or is the pinned link or pinned
     * anchor. Neither the JSON form, the parcel nor any code that builds extras marks one so, so
     * no extra is.
     */
    public final boolean isPreserved() {
        return false;
    }

    public final boolean isPinnedLink() {
        return false;
    }

    public final boolean isPinnedAnchor() {
        return false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This write order is the parcel format: a reader must take the fields back in exactly
        // this sequence and type. Booleans go out as one byte, 1 or 0.
        parcel.writeByte(this.isStarAtlasTag ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.start);
        parcel.writeInt(this.end);
        parcel.writeString(this.userId);
        parcel.writeString(this.hashtagId);
        parcel.writeInt(this.type);
        parcel.writeByte(this.isDuet ? (byte) 1 : (byte) 0);
        parcel.writeString(this.atUserType);
        parcel.writeString(this.hashtagName);
        parcel.writeString(this.awemeId);
        parcel.writeInt(this.subType);
        parcel.writeString(this.secUid);
        parcel.writeString(this.cid);
    }
}
