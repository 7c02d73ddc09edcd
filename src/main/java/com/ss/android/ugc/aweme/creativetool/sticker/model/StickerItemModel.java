/*
 * Describes one sticker placed on media: its path and sticker id, type, center point, initial
 * size, scale, ratio, rotation, time range, layer and photo text index. Gson names are given for
 * JSON, and the class can be passed in a Parcel. The constructor's last argument is a bitmask;
 * each set bit replaces one argument with a default. copy builds a new instance through that
 * constructor. writeToParcel writes a fixed field order that the creator must read back in the
 * same order.
 */
package com.ss.android.ugc.aweme.creativetool.sticker.model;

import app.feed.StickerItemModelCreator;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StickerItemModel implements Parcelable {
    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final StickerItemModelCreator CREATOR = new StickerItemModelCreator((byte) 0);
    @SerializedName(value = "center_point")
    public PointF centerPoint;
    @SerializedName(value = "end_time")
    public int endTime;
    /**
     * Every constructor call sets this to 1.0, whatever the mask.
     */
    public float alpha;
    /** Whether the sticker is shown; the cover page takes only visible ones. */
    public boolean visible = true;
    @SerializedName(value = "index")
    public int index;
    @SerializedName(value = "init_wh")
    public PointF initSize;
    /**
     * Being final, the layer can only be set through the constructor; copy passes it on.
     */
    public final int layer;
    @SerializedName(value = "path")
    public String path;
    @SerializedName(value = "photo_text_index")
    public int photoTextIndex;
    public float ratio;
    @SerializedName(value = "rotation")
    public float rotation;
    @SerializedName(value = "scale")
    public float scale;
    @SerializedName(value = "start_time")
    public int startTime;
    @SerializedName(value = "sticker_id")
    public String stickerId;
    @SerializedName(value = "type")
    public int type;

    public int describeContents() {
        return 0;
    }

    /**
     * Mask bits pick defaults: 1 sets index 0, 2 an empty path, 4 type 0, 8 center (0.5, 0.5), 32
     * scale 1.0, 64 ratio 0.15, 128 rotation 0, 256 startTime -1, 512 endTime -1, 1024 an empty
     * sticker id, 2048 layer 0 and 4096 photoTextIndex 0. No bit covers initSize, so it is always
     * taken as passed. For example, mask 1024 keeps every argument except the sticker id.
     */
    public StickerItemModel(int i, String str, int i2, PointF pointF, PointF pointF2, float f, float f2, float f3, int i3, int i4, String str2, int i5, int i6, int i7) {
        if ((i7 & 8) != 0) {
            pointF = new PointF(0.5f, 0.5f);
        }
        String str3 = "";
        if ((i7 & 2) != 0) {
            str = str3;
        }
        int i8 = 0;
        if ((i7 & 4) != 0) {
            i2 = i8;
        }
        if ((i7 & 32) != 0) {
            f = 1.0f;
        }
        if ((i7 & 64) != 0) {
            f2 = 0.15f;
        }
        if ((i7 & 128) != 0) {
            f3 = 0.0f;
        }
        if ((i7 & 256) != 0) {
            i3 = -1;
        }
        if ((i7 & 512) != 0) {
            i4 = -1;
        }
        if ((i7 & 1024) != 0) {
            str2 = str3;
        }
        if ((i7 & 2048) != 0) {
            i5 = i8;
        }
        if ((i7 & 4096) != 0) {
            i6 = i8;
        }
        i = (i7 & 1) != 0 ? i8 : i;
        this.index = i;
        this.path = str;
        this.type = i2;
        this.centerPoint = pointF;
        this.initSize = pointF2;
        this.scale = f;
        this.ratio = f2;
        this.rotation = f3;
        this.startTime = i3;
        this.endTime = i4;
        this.stickerId = str2;
        this.layer = i5;
        this.photoTextIndex = i6;
        this.alpha = 1.0f;
    }

    /**
     * Mask 0 keeps every argument as passed. A null center point turns into a new PointF at (0,
     * 0), not the constructor's (0.5, 0.5) default. alpha and visible return to 1.0 and true.
     */
    public final StickerItemModel copy() {
        // The result is always a plain StickerItemModel, even for a text sticker. It gets a new
        // PointF holding the center point and shares the same initSize instance. photoTextIndex
        // is kept.
        StickerItemModel stickerItemModel = new StickerItemModel(this.index, this.path, this.type, this.centerPoint != null ? new PointF(this.centerPoint.x, this.centerPoint.y) : new PointF(), this.initSize, this.scale, this.ratio, this.rotation, this.startTime, this.endTime, this.stickerId, this.layer, this.photoTextIndex, 0);
        return stickerItemModel;
    }

    /**
     * Type 0 counts as an image and type 2 as text; any other type matches neither check.
     */
    public final boolean isImage() {
        if (this.type == 0) {
            return true;
        }
        return false;
    }

    public final boolean isTextType() {
        if (this.type == 2) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if either bound differs. For example, startTime 0 and endTime 3000 checked
     * against (0, 2500) gives true.
     */
    public final boolean isTimeRangeChanged(int i, int i2) {
        if (!(this.startTime == i)) {
            return true;
        }
        if (!(this.endTime == i2)) {
            return true;
        }
        return false;
    }

    /**
     * The creator must read the fields back in exactly this order.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.index);
        parcel.writeString(this.path);
        parcel.writeInt(this.type);
        parcel.writeParcelable(this.centerPoint, i);
        parcel.writeParcelable(this.initSize, i);
        parcel.writeFloat(this.scale);
        parcel.writeFloat(this.ratio);
        parcel.writeFloat(this.rotation);
        parcel.writeInt(this.startTime);
        parcel.writeInt(this.endTime);
        parcel.writeString(this.stickerId);
        parcel.writeInt(this.photoTextIndex);
    }

    /**
     * visible is a public field, so callers can also change it directly.
     */
    public boolean isVisible() {
        return visible;
    }
}
