package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.AVDuetItem;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;

public final class AVDuetItemCreator implements Parcelable.Creator<AVDuetItem> {
    /**
     * Reads what writeToParcel wrote: four strings, four ints, the local path, then the music and
     * the start click time, each behind a 1/0 presence flag.
     */
    @Override
    public final AVDuetItem createFromParcel(Parcel parcel) {
        String awemeId = parcel.readString();
        String authorId = parcel.readString();
        String authorName = parcel.readString();
        String relation = parcel.readString();
        int width = parcel.readInt();
        int height = parcel.readInt();
        int itemDuet = parcel.readInt();
        int videoLength = parcel.readInt();
        String videoLocalPath = parcel.readString();
        AVMusic music = parcel.readInt() != 0 ? AVMusic.CREATOR.createFromParcel(parcel) : null;
        Long startClickTime = parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null;
        return new AVDuetItem(awemeId, authorId, authorName, relation, width, height, itemDuet, videoLength,
                videoLocalPath, music, startClickTime);
    }

    @Override
    public final AVDuetItem[] newArray(int size) {
        return new AVDuetItem[size];
    }
}
