/*
 * Models one photo-mode image as its source details, edit state, filter, stickers, an optional
 * synthesized output and its original list position. The short constructor fills in a neutral
 * filter, empty sticker lists and no synthesis result, then delegates to the full constructor,
 * which the static create also uses. The first five fields are final, while synthesisResult and
 * originPosition can be reassigned. All seven fields drive equals, hashCode and toString through
 * values(), and writeToParcel serializes them in the same order for ImageDataCreator.
 */
package com.ss.android.ugc.aweme.creativetool.photomode.model;

import app.feed.FormatUtils;
import app.feed.ImageDataCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 单个图片元信息
 *
 */
public final class ImageData implements Parcelable {

    public static final Parcelable.Creator<ImageData> CREATOR = new ImageDataCreator();
    /**
     * 图片 id
     */
    @SerializedName("id")
    public final String id;
    /**
     * 原图信息
     */
    @SerializedName("image_src_info")
    public final ImageOriginInfo originInfo;
    /**
     * 编辑信息
     */
    @SerializedName("image_edit_info")
    public final ImageEditInfo editInfo;
    /**
     * 滤镜信息
     */
    @SerializedName("image_filter_info")
    public final ImageFilterInfo filterInfo;
    /**
     * 贴纸信息
     */
    @SerializedName("image_sticker_info")
    public final ImageStickerInfo stickerInfo;
    /**
     * 合成结果，可能为空
     */
    @SerializedName("synthesis_data")
    public ImageSynthesisResult synthesisResult;
    /**
     * 在列表里的原始位置
     */
    @SerializedName("origin_position")
    public int originPosition;

    /**
     * 使用默认滤镜、空贴纸且无合成结果
     */
    public ImageData(String id, ImageOriginInfo originInfo, ImageEditInfo editInfo, int originPosition) {
        // The default filter has an empty id, tag and path, progress 1f and enableProgress false;
        // each call creates fresh ArrayLists, so no two images share sticker lists.
        this(id, originInfo, editInfo,
                new ImageFilterInfo("", "", "", 1f, false),
                new ImageStickerInfo(new ArrayList<>(), new ArrayList<>()),
                null, originPosition
        );
    }

    public ImageData(
            String id,
            ImageOriginInfo originInfo,
            ImageEditInfo editInfo,
            ImageFilterInfo filterInfo,
            ImageStickerInfo stickerInfo,
            ImageSynthesisResult synthesisResult,
            int originPosition
    ) {
        this.id = id;
        this.originInfo = originInfo;
        this.editInfo = editInfo;
        this.filterInfo = filterInfo;
        this.stickerInfo = stickerInfo;
        this.synthesisResult = synthesisResult;
        this.originPosition = originPosition;
    }

    public static ImageData create(
            String id,
            ImageOriginInfo originInfo,
            ImageEditInfo editInfo,
            ImageFilterInfo filterInfo,
            ImageStickerInfo stickerInfo,
            ImageSynthesisResult synthesisResult,
            int originPosition
    ) {
        // Same result as calling the seven-argument constructor directly.
        return new ImageData(id, originInfo, editInfo, filterInfo, stickerInfo, synthesisResult, originPosition);
    }

    private Object[] values() {
        return new Object[]{id, originInfo, editInfo, filterInfo, stickerInfo, synthesisResult, originPosition};
    }

    public final boolean hasStickers() {
        // True when either list holds at least one item; for example, one text sticker and no info
        // stickers gives true. stickerInfo and both of its lists must be non-null.
        return !this.stickerInfo.textStickers.isEmpty() || !this.stickerInfo.infoStickers.isEmpty();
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
            if (o instanceof ImageData) {
                ImageData imageData = (ImageData) o;
                return FormatUtils.arrayEquals(imageData.values(), values());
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
        return FormatUtils.format("ImageData:%s,%s,%s,%s,%s,%s,%s", values());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        // Nested infos are written with flags 0 and must be non-null, while id may be null because
        // Parcel.writeString accepts null.
        originInfo.writeToParcel(parcel, 0);
        editInfo.writeToParcel(parcel, 0);
        filterInfo.writeToParcel(parcel, 0);
        stickerInfo.writeToParcel(parcel, 0);
        ImageSynthesisResult imageSynthesisResult = synthesisResult;
        // synthesisResult is optional, so a 1 or 0 marker comes before it and a reader reads the
        // object only after a 1.
        if (imageSynthesisResult != null) {
            parcel.writeInt(1);
            imageSynthesisResult.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeInt(originPosition);
    }
}
