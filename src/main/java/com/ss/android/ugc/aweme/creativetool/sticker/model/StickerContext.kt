/*
 * Holds the info and text stickers attached to a piece of content. Gson field names map it to
 * JSON, and it implements Parcelable so it can be passed between components. Equality, hashing and
 * printing compare array contents rather than array identity.
 */
package com.ss.android.ugc.aweme.creativetool.sticker.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.feed.StickerContextCreator

class StickerContext(
    @JvmField
    @SerializedName("info_stickers")
    val infoStickers: Array<StickerItemModel>,
    @JvmField
    @SerializedName("text_stickers")
    val textStickers: Array<TextStickerItemModel>,
) : Parcelable {
    /**
     * The no-argument form gives a context with no stickers, for which hasStickers returns false.
     */
    constructor() : this(emptyArray(), emptyArray())

    fun hasStickers(): Boolean {
        return infoStickers.isNotEmpty() || textStickers.isNotEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each array is written as its length followed by its items, info stickers first, so reading
     * back has to follow the same count-then-items layout in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val infoStickers = infoStickers
        dest.writeInt(infoStickers.size)
        for (stickerItemModel in infoStickers) {
            dest.writeParcelable(stickerItemModel, flags)
        }
        val textStickers = textStickers
        dest.writeInt(textStickers.size)
        for (textStickerItemModel in textStickers) {
            dest.writeParcelable(textStickerItemModel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerContext> = StickerContextCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as StickerContext

        // contentEquals compares element by element, so two contexts built from different arrays
        // holding equal stickers are equal; hashCode below mirrors this with contentHashCode.
        if (!infoStickers.contentEquals(other.infoStickers)) return false
        if (!textStickers.contentEquals(other.textStickers)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = infoStickers.contentHashCode()
        result = 31 * result + textStickers.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "StickerContext(" +
                "infoStickers=${infoStickers.contentToString()}, " +
                "textStickers=${textStickers.contentToString()})"
    }
}
