/*
 * Holds one draft's cover choice: the media path in use, a time and horizontal location, a
 * creation id, an image cover index and separate photo and video cover paths. Gson maps the fields
 * by their serialized names, and writeToParcel writes them in declaration order for
 * CoverInfoCreator to read back. equals, hashCode and toString all work from the same seven-value
 * array. chooseCoverPath is the only method that changes state after construction, copying one of
 * the two cover paths into mediaPath.
 */
package com.ss.android.ugc.aweme.creativetool.cover;

import app.feed.CoverInfoCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class CoverInfo implements Parcelable {
    public static final Parcelable.Creator<CoverInfo> CREATOR = new CoverInfoCreator();

    @SerializedName("path")
    public String mediaPath;

    @SerializedName("time_millis")
    public long timeMillis;

    @SerializedName("location_x")
    public float locationX;

    @SerializedName("creation_id")
    public final String creationId;

    @SerializedName("image_cover_index")
    public int imageCoverIndex;

    @SerializedName("photo_cover_path")
    public String photoCoverPath;

    @SerializedName("video_cover_path")
    public String videoCoverPath;

    public CoverInfo(String mediaPath, long timeMillis, float locationX, String creationId, int imageCoverIndex, String photoCoverPath, String videoCoverPath) {
        this.mediaPath = mediaPath;
        this.timeMillis = timeMillis;
        this.locationX = locationX;
        this.creationId = creationId;
        this.imageCoverIndex = imageCoverIndex;
        this.photoCoverPath = photoCoverPath;
        this.videoCoverPath = videoCoverPath;
    }

    // Each set bit of defaultMask replaces the matching argument with its default.
    public CoverInfo(String mediaPath, String creationId, String photoCoverPath, String videoCoverPath, int defaultMask) {
        // Only bits 1, 8, 32 and 64 are tested, and time, location and image index are always 0
        // here whatever the mask. Example: mask 127, as used by the no-argument constructor, sets
        // all four bits, so every string becomes "" whatever was passed.
        this((defaultMask & 1) != 0 ? "" : mediaPath, 0, 0.0f, (defaultMask & 8) != 0 ? "" : creationId, 0, (defaultMask & 32) != 0 ? "" : photoCoverPath, (defaultMask & 64) != 0 ? "" : videoCoverPath);
    }

    /**
     * Shared by equals, hashCode and toString so all three cover the same seven fields in the same
     * order.
     */
    private Object[] fieldValues() {
        return new Object[]{this.mediaPath, Long.valueOf(this.timeMillis), Float.valueOf(this.locationX), this.creationId, Integer.valueOf(this.imageCoverIndex), this.photoCoverPath, this.videoCoverPath};
    }

    public final void chooseCoverPath(boolean usePhotoCover) {
        // mediaPath becomes null if the chosen cover path is null.
        this.mediaPath = usePhotoCover ? this.photoCoverPath : this.videoCoverPath;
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
        if (!(obj instanceof CoverInfo)) {
            return false;
        }
        return FormatUtils.arrayEquals(((CoverInfo) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("CoverInfo:%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This order is the wire format; CoverInfoCreator must read the values back in exactly
        // this sequence.
        parcel.writeString(this.mediaPath);
        parcel.writeLong(this.timeMillis);
        parcel.writeFloat(this.locationX);
        parcel.writeString(this.creationId);
        parcel.writeInt(this.imageCoverIndex);
        parcel.writeString(this.photoCoverPath);
        parcel.writeString(this.videoCoverPath);
    }

    public CoverInfo() {
        this(null, null, null, null, 127);
    }
}
