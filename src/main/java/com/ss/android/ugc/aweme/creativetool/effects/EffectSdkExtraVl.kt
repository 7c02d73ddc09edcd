/*
 * Holds Gson-mapped data for a video-based effect, such as source and uploaded video paths, clip
 * bounds, rotation and flags, and flattens it into a Parcel for the separate creator to rebuild.
 * writeToParcel writes every constructor field in declaration order. The creator has to read them
 * in that exact order and layout, or every later value shifts.
 */
package com.ss.android.ugc.aweme.creativetool.effects

import android.os.Parcel
import android.os.Parcelable
import creators.EffectSdkExtraVlCreator
import com.google.gson.annotations.SerializedName

/**
 * multi_vPath and vPath are var, so equals and hashCode of an instance change when either is
 * reassigned.
 */
data class EffectSdkExtraVl(
  @SerializedName("multi_vPath") var multi_vPath: List<String>? = null,
  @SerializedName("multi_aPath") val multi_aPath: List<String>? = null,
  @SerializedName("vPath") var vPath: String? = null,
  @SerializedName("uploadVideoPath") val uploadVideoPath: String? = null,
  @SerializedName("uploadVideoDuration") val uploadVideoDuration: Long? = null,
  @SerializedName("editClipStart") val editClipStart: Long? = null,
  @SerializedName("editClipEnd") val editClipEnd: Long? = null,
  @SerializedName("editRotate") val editRotate: Float? = null,
  @SerializedName("alg") val alg: List<String>? = null,
  @SerializedName("relation") val relation: String? = null,
  @SerializedName("imgK") val imgK: String? = null,
  @SerializedName("loading") val loading: Boolean? = false,
  @SerializedName("guide") val guide: Boolean? = false
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeStringList(multi_vPath)
    parcel.writeStringList(multi_aPath)
    parcel.writeString(vPath)
    parcel.writeString(uploadVideoPath)

    // Nullable values are written with a leading presence flag (1 = present, 0 = null).
    if (uploadVideoDuration != null) {
      parcel.writeInt(1)
      // The reader must check the int flag before reading a long, because a null leaves only the
      // flag and no long.
      parcel.writeLong(uploadVideoDuration)
    } else {
      parcel.writeInt(0)
    }

    if (editClipStart != null) {
      parcel.writeInt(1)
      parcel.writeLong(editClipStart)
    } else {
      parcel.writeInt(0)
    }

    if (editClipEnd != null) {
      parcel.writeInt(1)
      parcel.writeLong(editClipEnd)
    } else {
      parcel.writeInt(0)
    }

    if (editRotate != null) {
      parcel.writeInt(1)
      // editRotate uses writeFloat, so the reader must pair its flag with readFloat rather than
      // readLong.
      parcel.writeFloat(editRotate)
    } else {
      parcel.writeInt(0)
    }

    parcel.writeStringList(alg)
    parcel.writeString(relation)
    parcel.writeString(imgK)

    // loading and guide close the record with a flag followed by 1 or 0, which keeps null apart
    // from false.
    if (loading != null) {
      parcel.writeInt(1)
      parcel.writeInt(if (loading) 1 else 0)
    } else {
      parcel.writeInt(0)
    }

    if (guide != null) {
      parcel.writeInt(1)
      parcel.writeInt(if (guide) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EffectSdkExtraVl> = EffectSdkExtraVlCreator()
  }
}
