/*
 * Keeps the info stickers and text stickers placed on one image as two final lists that Gson maps
 * and that are both Parcelable and Serializable. Equality, hashing and text form use both lists
 * through values(). writeToParcel writes each list as a count followed by its items through
 * writeParcelable, info stickers first.
 */
package com.ss.android.ugc.aweme.creativetool.photomode.model;

import app.feed.FormatUtils;
import app.feed.ImageStickerInfoCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 图片上的信息贴纸与文字贴纸
 *
 */
public final class ImageStickerInfo implements Parcelable, Serializable {

    public static final Parcelable.Creator<ImageStickerInfo> CREATOR = new ImageStickerInfoCreator();


    @SerializedName("info_stickers")
    public final List<StickerItemModel> infoStickers;
    @SerializedName("text_stickers")
    public final List<TextStickerItemModel> textStickers;


    /**
     * Stores the given lists as they are; both must be non-null, because writeToParcel and
     * ImageData.hasStickers call methods on them.
     */
    public ImageStickerInfo(List<StickerItemModel> infoStickers, List<TextStickerItemModel> textStickers) {
        this.infoStickers = infoStickers;
        this.textStickers = textStickers;
    }


    private Object[] values() {
        return new Object[]{infoStickers, textStickers};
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
            if (o instanceof ImageStickerInfo) {
                ImageStickerInfo imageStickerInfo = (ImageStickerInfo) o;
                return FormatUtils.arrayEquals(imageStickerInfo.values(), values());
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
        return FormatUtils.format("ImageStickerInfo:%s,%s", values());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        List<StickerItemModel> list = infoStickers;
        int size = list.size();
        parcel.writeInt(size);

        for (StickerItemModel stickerItemModel : list) {
            // writeParcelable records each item's class name before its data, so a reader gets
            // back the concrete sticker type.
            parcel.writeParcelable(stickerItemModel, flags);
        }

        List<TextStickerItemModel> list1 = textStickers;
        int size1 = list1.size();
        parcel.writeInt(size1);

        // The loop variable is typed StickerItemModel, which compiles only because
        // TextStickerItemModel is a subtype of it; as with the info list, the count is written
        // before the items.
        for (StickerItemModel textStickerItemModel : list1) {
            parcel.writeParcelable(textStickerItemModel, flags);
        }
    }


}
