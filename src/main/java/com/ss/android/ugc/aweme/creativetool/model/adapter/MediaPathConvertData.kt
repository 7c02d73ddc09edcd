/*
 * Carries a single path string, stored under the JSON key "path" for Gson, as a Parcelable whose
 * equality, hash and string form all come from that path.
 */
package com.ss.android.ugc.aweme.creativetool.model.adapter

import android.os.Parcel
import android.os.Parcelable
import app.feed.MediaPathConvertDataCreator
import com.google.gson.annotations.SerializedName

class MediaPathConvertData(
    @SerializedName("path")
    var path: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is MediaPathConvertData -> {
                path == other.path
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return path?.hashCode() ?: 0
    }

    /**
     * Returns the bare path, so string concatenation yields the path itself.
     */
    override fun toString(): String {
        return path
    }

    /**
     * Only path is parceled, so it is the whole state.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaPathConvertData> = MediaPathConvertDataCreator() as Parcelable.Creator<MediaPathConvertData>
    }
}
