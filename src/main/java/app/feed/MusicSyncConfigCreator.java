/*
 * Rebuilds a MusicSyncConfig from a Parcel. It reads, in order, a music segment, a clip info, a
 * count-prefixed list of video segments and a trailing int. Parcel reads are positional, so the
 * writing side must use exactly this order.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.musicsync.MusicSyncConfig;

import java.util.ArrayList;

/**
 * Parcelable creator for {@link MusicSyncConfig}.
 */
public final class MusicSyncConfigCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(android.os.Parcel parcel) {
        MusicSegmentInfo createFromParcel = MusicSegmentInfo.CREATOR.createFromParcel(parcel);
        SegmentClipInfo createFromParcel2 = SegmentClipInfo.CREATOR.createFromParcel(parcel);
        // The count comes before the list items. A count of 0 gives an empty list, and a negative
        // count makes the ArrayList constructor throw.
        int n = parcel.readInt();
        ArrayList arrayList = new ArrayList(n);
        while (n != 0) {
            arrayList.add(VideoSegmentInfo.CREATOR.createFromParcel(parcel));
            n--;
        }
        return new MusicSyncConfig(createFromParcel, createFromParcel2, arrayList, parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length whose entries all start as null.
        return new MusicSyncConfig[i];
    }
}
