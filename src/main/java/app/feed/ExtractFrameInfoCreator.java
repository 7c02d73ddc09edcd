/*
 * Rebuilds an ExtractFrameInfo from a Parcel: an ExtractSource name, a string, then a map from
 * integer keys to lists of FrameItemInfo. The reads must follow the exact order in which the
 * writer wrote the values.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.ExtractFrameInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.FrameItemInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ExtractFrameInfoCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Enum.valueOf throws if the stored name is null or matches no ExtractSource constant.
        final ExtractSource source = Enum.valueOf(ExtractSource.class, parcel.readString());
        final String text = parcel.readString();
        int entryCount = parcel.readInt();
        final HashMap<Integer, List<FrameItemInfo>> map = new HashMap<Integer, List<FrameItemInfo>>(entryCount);
        // Each entry is a key, an item count and then that many FrameItemInfo records. For
        // example, count 1, key 5, count 2 gives {5: [item, item]}.
        for (; entryCount != 0; entryCount--) {
            final Integer key = parcel.readInt();
            int itemCount = parcel.readInt();
            final ArrayList<FrameItemInfo> list = new ArrayList<FrameItemInfo>(itemCount);
            for (; itemCount != 0; itemCount--) {
                list.add(FrameItemInfo.CREATOR.createFromParcel(parcel));
            }
            map.put(key, list);
        }
        return new ExtractFrameInfo(source, text, map);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new ExtractFrameInfo[size];
    }
}
