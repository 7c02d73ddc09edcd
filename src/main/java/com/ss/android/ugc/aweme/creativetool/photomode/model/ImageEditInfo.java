/*
 * Holds how one image is edited: an optional temporary synthesis path, its size, ratio mode and
 * ratio value, offsets, two scales, full-screen state and two crop rectangles. The no-argument and
 * flags constructors both end in the full constructor; the flags constructor substitutes -1 or
 * false for selected fields and leaves every other field null or 0. All fields are mutable and
 * take part in equals, hashCode and toString through values(). writeToParcel writes primitives
 * directly and puts a 1/0 presence marker before each nullable Float and before srcCropRect, so
 * ImageEditInfoCreator must read the marker before each of those values.
 */
package com.ss.android.ugc.aweme.creativetool.photomode.model;

import app.feed.FormatUtils;
import app.feed.ImageEditInfoCreator;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 图片编辑信息：尺寸、比例、偏移、缩放及裁剪区域
 *
 */
public final class ImageEditInfo implements Parcelable {

    public static final Parcelable.Creator<ImageEditInfo> CREATOR = new ImageEditInfoCreator();


    @SerializedName("temp_synthesis_path")
    public String tempSynthesisPath;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("ratio_mode")
    public int ratioMode;
    @SerializedName("ratio")
    public float ratio;
    @SerializedName("offset_x")
    public Float offsetX;
    @SerializedName("offset_y")
    public Float offsetY;
    @SerializedName("initialize_scale_value")
    public Float initialScaleValue;
    @SerializedName("scale_after_crop")
    public Float scaleAfterCrop;
    @SerializedName("is_full_screen")
    public boolean fullScreen;
    @SerializedName("src_crop_rect")
    public Rect srcCropRect;
    @SerializedName("crop_rect")
    public RectF cropRect;

    /** The scale after the crop, scaleAfterCrop; null until set. */
    public final Float getScale() {
        return scaleAfterCrop;
    }

    /** The first fitted scale, initialScaleValue. */
    public final Float getDefaultScale() {
        return initialScaleValue;
    }

    /**
     * Replaces initialScaleValue, the value getDefaultScale returns; null is allowed and is
     * parcelled as a 0 marker.
     */
    public final void setDefaultScale(Float scale) {
        initialScaleValue = scale;
    }

    public ImageEditInfo() {
        // 4095 has bits 8, 16 and 512 all set, so this gives ratioMode -1, ratio -1.0f and
        // fullScreen false, and the 0, 0 and false passed in are ignored.
        this(0, 0, false, 4095);
    }


    /**
     * flags 中对应位被置上时，ratioMode、ratio、fullScreen 取默认值
     */
    public ImageEditInfo(
            int ratioMode, float ratio, boolean fullScreen, int flags
    ) {
        // Only bits 8, 16 and 512 of flags are read, and other bits have no effect. For flags 16
        // with ratio 0.75f, the ratio becomes -1.0f while ratioMode and fullScreen keep the values
        // passed in.
        this(null, 0, 0,
                ((flags & 8) != 0) ? -1 : ratioMode,
                ((flags & 16) != 0) ? -1.0f : ratio,
                null, null, null,
                null, ((flags & 512) != 0) ? false : fullScreen,
                null, null
        );
    }

    public ImageEditInfo(
            String tempSynthesisPath,
            int width,
            int height,
            int ratioMode,
            float ratio,
            Float offsetX,
            Float offsetY,
            Float initialScaleValue,
            Float scaleAfterCrop,
            boolean fullScreen,
            Rect srcCropRect,
            RectF cropRect
    ) {
        this.tempSynthesisPath = tempSynthesisPath;
        this.width = width;
        this.height = height;
        this.ratioMode = ratioMode;
        this.ratio = ratio;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.initialScaleValue = initialScaleValue;
        this.scaleAfterCrop = scaleAfterCrop;
        this.fullScreen = fullScreen;
        this.srcCropRect = srcCropRect;
        this.cropRect = cropRect;
    }


    private Object[] values() {
        return new Object[]{tempSynthesisPath, width, height, ratioMode, ratio, offsetX, offsetY, initialScaleValue, scaleAfterCrop, fullScreen, srcCropRect, cropRect};
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof ImageEditInfo) {
                ImageEditInfo imageEditInfo = (ImageEditInfo) o;
                return FormatUtils.arrayEquals(imageEditInfo.values(), values());
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("ImageEditInfo:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", values());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(tempSynthesisPath);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(ratioMode);
        parcel.writeFloat(ratio);
        // Each nullable Float is read once into a local, then written as 1 followed by its float
        // value, or as just 0 when it is null.
        Float offsetXLocal = offsetX;
        if (offsetXLocal != null) {
            parcel.writeInt(1);
            parcel.writeFloat(offsetXLocal.floatValue());
        } else {
            parcel.writeInt(0);
        }

        Float offsetYLocal = offsetY;
        if (offsetYLocal != null) {
            parcel.writeInt(1);
            parcel.writeFloat(offsetYLocal.floatValue());
        } else {
            parcel.writeInt(0);
        }

        Float initialScaleValueLocal = initialScaleValue;
        if (initialScaleValueLocal != null) {
            parcel.writeInt(1);
            parcel.writeFloat(initialScaleValueLocal.floatValue());
        } else {
            parcel.writeInt(0);
        }

        Float scaleAfterCropLocal = scaleAfterCrop;
        if (scaleAfterCropLocal != null) {
            parcel.writeInt(1);
            parcel.writeFloat(scaleAfterCropLocal.floatValue());
        } else {
            parcel.writeInt(0);
        }

        // The boolean is stored as an int: 1 for true and 0 for false.
        parcel.writeInt(fullScreen ? 1 : 0);
        Rect srcCropRectLocal = srcCropRect;
        if (srcCropRectLocal != null) {
            parcel.writeInt(1);
            // Rect writes its own four coordinates; it gets flags 0, not the incoming flags.
            srcCropRectLocal.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        // writeParcelable records the class name and handles null itself, so cropRect needs no
        // separate presence marker; the caller's flags are forwarded.
        parcel.writeParcelable(cropRect, flags);
    }

}
