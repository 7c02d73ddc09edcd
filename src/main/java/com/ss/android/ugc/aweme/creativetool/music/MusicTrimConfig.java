/*
 * Parcelable trim setting made of an int mode and the segment to keep. isEnabled reports true only
 * for mode 1. Equality, hashing and the string form all use the same two-field array.
 */
package com.ss.android.ugc.aweme.creativetool.music;

import app.feed.MusicTrimConfigCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;

import java.util.Objects;

public final class MusicTrimConfig implements Parcelable {
    public static final Creator<MusicTrimConfig> CREATOR = new MusicTrimConfigCreator();
    public final int mode;
    public final MusicSegmentInfo segmentInfo;

    public MusicTrimConfig(int i, MusicSegmentInfo musicSegmentInfo) {
        this.mode = i;
        this.segmentInfo = musicSegmentInfo;
    }

    private Object[] fieldValues() {
        return new Object[]{Integer.valueOf(this.mode), this.segmentInfo};
    }

    /**
     * Any mode other than 1, such as 0 or 2, yields false.
     */
    public final boolean isEnabled() {
        return this.mode == 1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicTrimConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((MusicTrimConfig) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("MusicTrimConfig:%s,%s", fieldValues());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The mode int is written first, then segmentInfo writes itself with flags fixed at 0.
        // segmentInfo must be non-null here, and the creator must read the fields in the same
        // order.
        parcel.writeInt(this.mode);
        this.segmentInfo.writeToParcel(parcel, 0);
    }
}
