/*
 * Holds the one-tap login settings parsed by Gson from the serialized names, with a default for
 * each field. equals and hashCode compare frequencyControl by content rather than by array
 * identity. Because of that, two configs with equal level arrays are equal and hash alike, as
 * HashMap and similar lookups require.
 */
package app.feed

import com.google.gson.annotations.SerializedName

class OneTapLoginConfig(
    @JvmField @SerializedName("has_guidance") val hasGuidance: Boolean = false,
    @JvmField @SerializedName("consumed_feed_count") val consumedFeedCount: Int = 10,
    @JvmField @SerializedName("frequency_control") val frequencyControl: IntArray = DualLoginSettings.defaultLevels,
    @JvmField @SerializedName("ui_style") val uiStyle: Int = 0,
    @JvmField @SerializedName("support_gp") val supportGp: Boolean = false,
    @JvmField @SerializedName("support_rotation") val supportRotation: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneTapLoginConfig) return false
        return hasGuidance == other.hasGuidance &&
            consumedFeedCount == other.consumedFeedCount &&
            frequencyControl.contentEquals(other.frequencyControl) &&
            uiStyle == other.uiStyle &&
            supportGp == other.supportGp &&
            supportRotation == other.supportRotation
    }

    override fun hashCode(): Int {
        var result = if (hasGuidance) 1 else 0
        result = result * 31 + consumedFeedCount
        // Uses contentHashCode to match the contentEquals check in equals; an array's default
        // hashCode would break that pairing.
        result = result * 31 + frequencyControl.contentHashCode()
        result = result * 31 + uiStyle
        result = result * 31 + (if (supportGp) 1 else 0)
        return result * 31 + (if (supportRotation) 1 else 0)
    }

    override fun toString() =
        "DualUserOneTapLoginConfig(hasGuidance=$hasGuidance, " +
            "consumedFeedCont=$consumedFeedCount, " +
            "frequencyControl=${frequencyControl.contentToString()}, " +
            "uiStyle=$uiStyle, " +
            "supportGp=$supportGp, " +
            "supportRotation=$supportRotation)"
}
