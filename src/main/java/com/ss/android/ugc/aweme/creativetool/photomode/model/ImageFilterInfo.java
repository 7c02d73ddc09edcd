/*
 * Describes the filter applied to an image: id, tag, path, a progress value and whether that
 * progress is enabled. All five fields are mutable. copyFrom overwrites them in place from another
 * instance, and equals, hashCode and toString use the same five values. writeToParcel emits the
 * three strings, the progress float and the flag as an int, in that order, for
 * ImageFilterInfoCreator.
 */
package com.ss.android.ugc.aweme.creativetool.photomode.model;

import app.feed.FormatUtils;
import app.feed.ImageFilterInfoCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 滤镜信息
 *
 */
public final class ImageFilterInfo implements Parcelable {

    public static final Parcelable.Creator<ImageFilterInfo> CREATOR = new ImageFilterInfoCreator();
    /**
     * 滤镜 id
     */
    @SerializedName("filter_id")
    public String filterId;
    /**
     * 滤镜标签
     */
    @SerializedName("filter_tag")
    public String filterTag;
    /**
     * 滤镜路径
     */
    @SerializedName("filter_path")
    public String filterPath;
    /**
     * 滤镜进度
     */
    @SerializedName("filter_progress")
    public float filterProgress;
    /**
     * 是否启用进度
     */
    @SerializedName("enable_progress")
    public boolean enableProgress;


    public ImageFilterInfo(
            String filterId, String filterTag, String filterPath,
            float filterProgress, boolean enableProgress
    ) {
        this.filterId = filterId;
        this.filterTag = filterTag;
        this.filterPath = filterPath;
        this.filterProgress = filterProgress;
        this.enableProgress = enableProgress;
    }


    private Object[] values() {
        return new Object[]{filterId, filterTag, filterPath, filterProgress, enableProgress};
    }


    /**
     * Copies field by field into this object and returns this, so calls can be chained; afterwards
     * both objects refer to the same strings. A null argument throws NullPointerException before
     * any field changes.
     */
    public final ImageFilterInfo copyFrom(ImageFilterInfo imageFilterInfo) {
        filterId = imageFilterInfo.filterId;
        filterTag = imageFilterInfo.filterTag;
        filterPath = imageFilterInfo.filterPath;
        filterProgress = imageFilterInfo.filterProgress;
        enableProgress = imageFilterInfo.enableProgress;
        return this;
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
            if (o instanceof ImageFilterInfo) {
                ImageFilterInfo imageFilterInfo = (ImageFilterInfo) o;
                return FormatUtils.arrayEquals(imageFilterInfo.values(), values());
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Because copyFrom rewrites every field, an instance's hash changes after copying from a
        // filter with different values.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("ImageFilterInfo:%s,%s,%s,%s,%s", values());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(filterId);
        parcel.writeString(filterTag);
        parcel.writeString(filterPath);
        parcel.writeFloat(filterProgress);
        // 1 means progress is enabled and 0 means it is not.
        parcel.writeInt(enableProgress ? 1 : 0);
    }


}
