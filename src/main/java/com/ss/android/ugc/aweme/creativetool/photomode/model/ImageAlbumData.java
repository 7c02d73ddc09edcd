/*
 * Groups the images of an album with a maximum width and height, as data that Gson maps and that
 * is Parcelable. The three fields are mutable and feed equals, hashCode and toString through
 * values(), so changing one while the object sits in a hash-based collection changes its hash.
 * writeToParcel writes the image count, each ImageData in list order, then the two sizes.
 */
package com.ss.android.ugc.aweme.creativetool.photomode.model;

import app.feed.FormatUtils;
import app.feed.ImageAlbumDataCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * 全部图片组，及其大小信息
 *
 */
public final class ImageAlbumData implements Parcelable {

    public static final Parcelable.Creator<ImageAlbumData> CREATOR = new ImageAlbumDataCreator();

    /**
     * 图片列表
     */
    @SerializedName("image_list")
    public List<ImageData> imageList;
    /**
     * 最大宽、高
     */
    @SerializedName("max_image_width")
    public int maxImageWidth;
    @SerializedName("max_image_height")
    public int maxImageHeight;



    public ImageAlbumData(
            List<ImageData> imageList,
            int maxImageWidth,
            int maxImageHeight
    ) {
        this.imageList = imageList;
        this.maxImageWidth = maxImageWidth;
        this.maxImageHeight = maxImageHeight;
    }


    private Object[] values() {
        return new Object[]{imageList, maxImageWidth, maxImageHeight};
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
            if (o instanceof ImageAlbumData) {
                ImageAlbumData imageAlbumData = (ImageAlbumData) o;
                return FormatUtils.arrayEquals(imageAlbumData.values(), values());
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
        return FormatUtils.format("ImageAlbumData:%s,%s,%s", values());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        List<ImageData> list = imageList;
        int size = list.size();
        // imageList must be non-null; its size is written first so a reader can read that many
        // ImageData records before the two ints.
        parcel.writeInt(size);

        for (ImageData imageData : list) {
            imageData.writeToParcel(parcel, 0);
        }

        // The sizes follow all the images, so reading them in any other order would misread image
        // data as widths.
        parcel.writeInt(maxImageWidth);
        parcel.writeInt(maxImageHeight);
    }



}
