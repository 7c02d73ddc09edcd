/*
 * Holds a preview display area as nine integers: left, top, right and bottom bounds, a scale, a
 * source width and height, and an x and y offset. Objects of this class can be written to a
 * Parcel. equals, hashCode and toString all work from the array built by getValues, so the three
 * agree as long as that array lists every field. writeToParcel writes the fields in that same
 * order, and the creator must read them back in that order.
 */
package com.ss.android.ugc.aweme.creativetool.sticker;

import common.PreviewShowAreaInfoCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class PreviewShowAreaInfo implements Parcelable {
    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PreviewShowAreaInfo> CREATOR = new PreviewShowAreaInfoCreator();
    public final int bottom;
    public final int left;
    /**
     * The offsets and source size can change after construction, yet equals and hashCode include
     * them. Changing one while the object is a hash key changes its hash.
     */
    public int offsetX;
    public int offsetY;
    public final int right;
    public final int scale;
    public int sourceHeight;
    public int sourceWidth;
    public final int top;

    public final int describeContents() {
        return 0;
    }

    /**
     * Arguments are, in order: left, top, right, bottom, scale, source width, source height, x
     * offset and y offset.
     */
    public PreviewShowAreaInfo(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
        this.scale = i5;
        this.sourceWidth = i6;
        this.sourceHeight = i7;
        this.offsetX = i8;
        this.offsetY = i9;
    }

    private Object[] getValues() {
        return new Object[]{Integer.valueOf(this.left), Integer.valueOf(this.top), Integer.valueOf(this.right), Integer.valueOf(this.bottom), Integer.valueOf(this.scale), Integer.valueOf(this.sourceWidth), Integer.valueOf(this.sourceHeight), Integer.valueOf(this.offsetX), Integer.valueOf(this.offsetY)};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewShowAreaInfo)) {
            return false;
        }
        if (!FormatUtils.arrayEquals(((PreviewShowAreaInfo) obj).getValues(), getValues())) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Objects.hash hashes each element of the array, so two objects with the same nine values
        // get the same hash.
        return Objects.hash(getValues());
    }

    public final String toString() {
        return FormatUtils.format2("PreviewShowAreaInfo:%s,%s,%s,%s,%s,%s,%s,%s,%s", getValues());
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.left);
        parcel.writeInt(this.top);
        parcel.writeInt(this.right);
        parcel.writeInt(this.bottom);
        parcel.writeInt(this.scale);
        parcel.writeInt(this.sourceWidth);
        parcel.writeInt(this.sourceHeight);
        parcel.writeInt(this.offsetX);
        parcel.writeInt(this.offsetY);
    }
}
