package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct;

/**
 * Reads a TitleExtraStruct in the order writeToParcel wrote it; flags come as one byte.
 */
public final class TitleExtraStructCreator implements Parcelable.Creator<TitleExtraStruct> {
    @Override
    public TitleExtraStruct createFromParcel(Parcel in) {
        boolean isStarAtlasTag = in.readByte() != 0;
        int start = in.readInt();
        int end = in.readInt();
        String userId = in.readString();
        String hashtagId = in.readString();
        int type = in.readInt();
        boolean isDuet = in.readByte() != 0;
        String atUserType = in.readString();
        String hashtagName = in.readString();
        String awemeId = in.readString();
        int subType = in.readInt();
        String secUid = in.readString();
        String cid = in.readString();
        return new TitleExtraStruct(isStarAtlasTag, start, end, userId, hashtagId, type, isDuet, atUserType, hashtagName, awemeId, subType, secUid, cid);
    }

    @Override
    public TitleExtraStruct[] newArray(int size) {
        return new TitleExtraStruct[size];
    }
}
