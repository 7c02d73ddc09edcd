/*
 * Holds Gson-mapped settings for an effect's image picking, such as count limits, paths and flags,
 * and flattens them into a Parcel. maxCount derives a pick limit from the counts. writeToParcel
 * writes the constructor fields in a fixed order, and the separate creator must read them back in
 * that same order.
 */
package com.ss.android.ugc.aweme.creativetool.effects

import android.os.Parcel
import android.os.Parcelable
import creators.EffectExtraPlCreator
import com.google.gson.annotations.SerializedName

data class EffectExtraPl(
  @SerializedName("albumFilter") val albumFilter: Int? = null,
  @SerializedName("min_count") val min_count: Int? = null,
  @SerializedName("max_count") val max_count: Int? = null,
  @SerializedName("default_num") val default_num: Int? = null,
  @SerializedName("upload_image_path") val uploadImagePath: List<String>? = null,
  @SerializedName("alg") val alg: List<String>? = null,
  @SerializedName("relation") val relation: String? = null,
  @SerializedName("imgK") val imgK: String? = null,
  @SerializedName("loading") val loading: Boolean? = false,
  @SerializedName("guide") val guide: Boolean? = false
) : Parcelable {

  /**
   * trimIn, trimOut and isGif are declared in the class body, so data-class equals, hashCode and
   * copy ignore them, and writeToParcel does not write them.
   */
  var trimIn = 0L
  var trimOut = 0L
  /**
   * 用于标记，是否是gif
   *
   */
  var isGif = false

  override fun describeContents() = 0

  /**
   * Returns 0 when imgK is null, else the first non-null of max_count and default_num, else 1. For
   * example, imgK set, max_count null and default_num 3 gives 3.
   */
  fun maxCount() = when {
    imgK == null -> 0
    max_count != null -> max_count
    default_num != null -> default_num
    else -> 1
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Nullable values are written with a leading presence flag (1 = present, 0 = null).
    if (albumFilter != null) {
      parcel.writeInt(1)
      parcel.writeInt(albumFilter)
    } else {
      parcel.writeInt(0)
    }

    if (min_count != null) {
      parcel.writeInt(1)
      parcel.writeInt(min_count)
    } else {
      parcel.writeInt(0)
    }

    if (max_count != null) {
      parcel.writeInt(1)
      parcel.writeInt(max_count)
    } else {
      parcel.writeInt(0)
    }

    if (default_num != null) {
      parcel.writeInt(1)
      parcel.writeInt(default_num)
    } else {
      parcel.writeInt(0)
    }

    parcel.writeStringList(uploadImagePath)

    parcel.writeStringList(alg)
    parcel.writeString(relation)
    parcel.writeString(imgK)

    // Each Boolean takes two ints, a flag then 1 or 0, so null, false and true stay distinct: true
    // writes 1, 1 and null writes only 0.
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
    val CREATOR: Parcelable.Creator<EffectExtraPl> = EffectExtraPlCreator()
  }
}
