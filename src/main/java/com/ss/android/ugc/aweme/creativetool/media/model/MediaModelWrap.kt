/*
 * Wraps a MediaModel with a media type and mutable list state (position, selected, visible,
 * checked and an optional selection index) and parcels it all. Sorting follows the wrapped model's
 * modifyTime, newest first.
 */
package com.ss.android.ugc.aweme.creativetool.media.model

import android.os.Parcel
import android.os.Parcelable
import shared.MediaModelWrapCreator
import app.feed.AlbumMediaType
import com.ss.android.ugc.aweme.creativetool.media.MediaModel

class MediaModelWrap @JvmOverloads constructor(
    @JvmField val mediaModel: MediaModel,
    @JvmField val mediaType: AlbumMediaType,
    @JvmField var position: Int = 0,
    @JvmField var selected: Boolean = false,
    @JvmField var visible: Boolean = true,
    @JvmField var checked: Boolean = false,
    @JvmField var selectedIndex: Int? = null,
) : Parcelable, Comparable<MediaModelWrap> {

    override fun compareTo(other: MediaModelWrap): Int {
        return when {
            mediaModel.modifyTime > other.mediaModel.modifyTime -> -1
            mediaModel.modifyTime < other.mediaModel.modifyTime -> 1
            else -> 0
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Equal only when both wrap the same MediaModel instance, because MediaModel compares by
     * identity; hashCode uses mediaId truncated to Int.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MediaModelWrap) return false
        return other.mediaModel == mediaModel
    }

    override fun hashCode(): Int {
        return mediaModel.mediaId.toInt()
    }

    /**
     * Writes the whole MediaModel block first, then the type's name, booleans as 1 or 0, and
     * selectedIndex behind a presence flag: 3 becomes 1 then 3, while null becomes a lone 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        mediaModel.writeToParcel(parcel, 0)
        parcel.writeString(mediaType.name)
        parcel.writeInt(position)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (visible) 1 else 0)
        parcel.writeInt(if (checked) 1 else 0)
        if (selectedIndex != null) {
            parcel.writeInt(1)
            parcel.writeInt(selectedIndex!!)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaModelWrap> = MediaModelWrapCreator()
    }
}
