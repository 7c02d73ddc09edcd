/*
 * Describes a prop with Gson-mapped fields and parcels it. equals, hashCode and toString all read
 * the same nine-value array from getObjects, so equal models hash alike and print the same fields.
 * The three helpers derive flags from extra, categoryKey and effect_types.
 */
package com.ss.android.ugc.aweme.creativetool.prop

import android.os.Parcel
import android.os.Parcelable
import app.feed.FormatUtils
import app.feed.PropGestureType
import app.feed.PropItemModelCreator
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.creativetool.effects.EffectSdkExtra
import java.util.Objects

data class PropItemModel(
    @SerializedName("prop_id")
    var propId: String,
    @SerializedName("resource_id")
    var resourceId: String,
    @SerializedName("prop_path")
    var path: String,
    @SerializedName("from")
    val from: String,
    @SerializedName("impr_position")
    val imprPosition: String,
    @SerializedName("effect_sdk_extra")
    var extra: EffectSdkExtra?,
    @SerializedName("effect_types")
    val effect_types: List<String>?,
    @SerializedName("category_key")
    val categoryKey: String?,
    @SerializedName("auto_applied")
    val autoApply: Boolean,
) : Parcelable {

    fun isGreenScreen(): Boolean {
        // True when extra exists and either its vl or its pl is non-null; a null extra gives
        // false.
        extra?.let { return (it.vl != null || it.pl != null) }
        return false
    }

    fun isHalloween(): Boolean {
        // Case-insensitive through lowercase, so "Halloween" matches; a null categoryKey compares
        // null with the string and gives false.
        return categoryKey?.lowercase() == "halloween"
    }

    fun enableGesture(): Boolean {
        // A null or empty list means no gesture; otherwise the list must hold the name of
        // PropGestureType.TouchGes.
        if (effect_types.isNullOrEmpty()) {
            return false
        }
        return effect_types.contains(PropGestureType.TouchGes.name)
    }

    /**
     * The order here sets the order of the nine placeholders in toString.
     */
    private fun getObjects(): Array<Any?> {
        return arrayOf<Any?>(propId, resourceId, path, from, imprPosition, extra, effect_types, categoryKey, autoApply)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PropItemModel) return false
        return FormatUtils.arrayEquals(other.getObjects(), getObjects())
    }

    override fun hashCode(): Int {
        return Objects.hash(*getObjects())
    }

    override fun toString(): String {
        return FormatUtils.format2("PropItemModel:%s,%s,%s,%s,%s,%s,%s,%s,%s", getObjects())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(propId)
        parcel.writeString(resourceId)
        parcel.writeString(path)
        parcel.writeString(from)
        parcel.writeString(imprPosition)
        // Copied to a local val so the smart cast holds; the flag 1 or 0 tells the reader whether
        // an EffectSdkExtra block follows.
        val extra = this.extra
        if (extra != null) {
            parcel.writeInt(1)
            extra.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeStringList(effect_types)
        parcel.writeString(categoryKey)
        parcel.writeInt(if (autoApply) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PropItemModel> = PropItemModelCreator()
    }
}
