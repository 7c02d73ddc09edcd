/*
 * Carries a source image's path, original and preview sizes, MIME type and orientation, plus a
 * crop size set later. path, mimeType and orientation are final, and the sizes are mutable.
 * values(), and so equals, hashCode and toString, cover seven fields, and writeToParcel writes the
 * same seven. cropWidth and cropHeight are in neither, so two objects that differ only in crop
 * size are equal, and the crop size does not survive parcelling.
 */
package com.ss.android.ugc.aweme.creativetool.photomode.model;

import app.feed.FormatUtils;
import app.feed.ImageOriginInfoCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 原图与原始宽高
 *
 */
public final class ImageOriginInfo implements Parcelable {

    public static final Parcelable.Creator<ImageOriginInfo> CREATOR = new ImageOriginInfoCreator();
    /**
     * 原图地址
     */

    @SerializedName("path")
    public final String path;
    /**
     * 原图宽高
     */
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    /**
     * 编辑区域预览时的宽高
     */
    @SerializedName("previewWidth")
    public int previewWidth;
    @SerializedName("previewHeight")
    public int previewHeight;
    /**
     * 图片 MIME 类型
     */
    @SerializedName("mime_type")
    public final String mimeType;
    /**
     * 图片方向
     */
    @SerializedName("orientation")
    public final int orientation;
    /** The size of the source crop (the unrotated crop rect) the cover page takes; 0 until it crops. */
    public int cropWidth;
    public int cropHeight;

    /** The image's rotation in degrees, its orientation. */
    public final int getRotation() {
        return orientation;
    }

    public ImageOriginInfo(
            String path, int width, int height, int previewWidth, int previewHeight,
            String mimeType, int orientation
    ) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.mimeType = mimeType;
        this.orientation = orientation;
    }


    private Object[] values() {
        return new Object[]{path, width, height, previewWidth, previewHeight, mimeType, orientation};
    }

    // 预览宽高比
    public final float getPreviewRatio() {
        // Float division of previewWidth by previewHeight; for example, 1080 and 1920 give 0.5625.
        // A previewHeight of 0 gives Infinity, or NaN when previewWidth is also 0.
        return (float) previewWidth / previewHeight;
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
            if (o instanceof ImageOriginInfo) {
                ImageOriginInfo imageOriginInfo = (ImageOriginInfo) o;
                return FormatUtils.arrayEquals(imageOriginInfo.values(), values());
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
        return FormatUtils.format("ImageOriginInfo:%s,%s,%s,%s,%s,%s,%s", values());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A reader must follow this order: path, the four sizes, mimeType, then orientation.
        parcel.writeString(path);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(previewWidth);
        parcel.writeInt(previewHeight);
        parcel.writeString(mimeType);
        parcel.writeInt(orientation);
    }


}
