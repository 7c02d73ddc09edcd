/*
 * Extends the sticker model with text and its styling: lines of content, font type, size, color,
 * alignment, background mode, a mask color switch and auto text sizing, plus a text bounds
 * rectangle and a separate center point. The constructor passes the shared fields to the base
 * constructor with a null sticker id and mask 1024, which turns that null into an empty id.
 * writeToParcel writes its own field order, with layer and every text field, so instances have to
 * be rebuilt by this class's creator, not the base one.
 */
package com.ss.android.ugc.aweme.creativetool.sticker.model;

import app.feed.TextStickerItemModelCreator;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public final class TextStickerItemModel extends StickerItemModel {
    /**
     * This hides the base CREATOR, so Android uses this creator when it rebuilds a
     * TextStickerItemModel.
     */
    public static final TextStickerItemModelCreator CREATOR = new TextStickerItemModelCreator((byte) 0);
    @SerializedName(value = "center_point_xy")
    public PointF centerPointXy;
    @SerializedName(value = "content")
    public String[] content;
    @SerializedName(value = "enable_mask_color")
    public boolean enableMaskColor;
    @SerializedName(value = "font_color")
    public int fontColor;
    @SerializedName(value = "font_size")
    public int fontSize;
    @SerializedName(value = "font_type")
    public String fontType;
    @SerializedName(value = "text_align")
    public int textAlign;
    public RectF textBounds;
    @SerializedName(value = "text_bg_mode")
    public int textBgMode;
    @SerializedName(value = "is_use_auto_text_size")
    public boolean useAutoTextSize;

    public final int describeContents() {
        return 0;
    }

    /**
     * i5 becomes the base layer, and the last parameter, i10, becomes the photo text index.
     */
    public TextStickerItemModel(int i, String str, int i2, PointF pointF, PointF pointF2, float f, float f2, float f3, int i3, int i4, int i5, RectF rectF, PointF pointF3, String[] strArr, String str2, int i6, int i7, int i8, boolean z, int i9, boolean z2, int i10) {
        // Mask 1024 changes only the null sticker id; every other argument, even a null center
        // point, is kept as passed.
        super(i, str, i2, pointF, pointF2, f, f2, f3, i3, i4, null, i5, i10, 1024);
        this.textBounds = rectF;
        this.centerPointXy = pointF3;
        this.content = strArr;
        this.fontType = str2;
        this.textAlign = i6;
        this.fontSize = i7;
        this.fontColor = i8;
        this.enableMaskColor = z;
        this.textBgMode = i9;
        this.useAutoTextSize = z2;
    }

    public final void writeToParcel(Parcel parcel, int i) {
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
        // In this stream, layer comes right after endTime and photoTextIndex comes last.
        parcel.writeInt(this.layer);
        parcel.writeParcelable(this.textBounds, i);
        parcel.writeParcelable(this.centerPointXy, i);
        parcel.writeStringArray(this.content);
        parcel.writeString(this.fontType);
        parcel.writeInt(this.textAlign);
        parcel.writeInt(this.fontSize);
        parcel.writeInt(this.fontColor);
        // Booleans go out as a single byte, 1 for true and 0 for false, and must be read back the
        // same way.
        parcel.writeByte(this.enableMaskColor ? (byte) 1 : 0);
        parcel.writeInt(this.textBgMode);
        parcel.writeByte(this.useAutoTextSize ? (byte) 1 : 0);
        parcel.writeInt(this.photoTextIndex);
    }
}
