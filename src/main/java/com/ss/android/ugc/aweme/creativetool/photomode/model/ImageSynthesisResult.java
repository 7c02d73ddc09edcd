/*
 * Records where a synthesized image was written and its width and height, in three final fields.
 * It is mapped by Gson and is both Parcelable and Serializable. equals, hashCode and toString work
 * from values(), and writeToParcel writes path, width and height in that order. ImageData holds it
 * as an optional value.
 */
package com.ss.android.ugc.aweme.creativetool.photomode.model;

import app.feed.FormatUtils;
import app.feed.ImageSynthesisResultCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 图片合成结果：路径与宽高
 *
 */
public final class ImageSynthesisResult implements Parcelable, Serializable {

    public static final Parcelable.Creator<ImageSynthesisResult> CREATOR = new ImageSynthesisResultCreator();


    @SerializedName("path")
    public final String path;
    @SerializedName("width")
    public final int width;
    @SerializedName("height")
    public final int height;


    /**
     * No checks are made; path may be null, which Parcel.writeString accepts.
     */
    public ImageSynthesisResult(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    private Object[] values() {
        return new Object[]{path, width, height};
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
            if (o instanceof ImageSynthesisResult) {
                ImageSynthesisResult imageSynthesisResult = (ImageSynthesisResult) o;
                return FormatUtils.arrayEquals(imageSynthesisResult.values(), values());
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
        return FormatUtils.format("ImageSynthesisResult:%s,%s,%s", values());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A reader must take the string first, then the two ints.
        parcel.writeString(path);
        parcel.writeInt(width);
        parcel.writeInt(height);
    }


}
