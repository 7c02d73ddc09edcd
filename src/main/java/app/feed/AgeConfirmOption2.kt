/*
 * Holds one option a dialog offers, decoded by Gson from option_* keys; optionType stores an
 * integer action code and defaults to the dismiss code.
 */
package app.feed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AgeConfirmOption2(@SerializedName("option_content") @JvmField val optionContent: String = "",
                             @SerializedName("option_url") val optionUrl: String? = null,
                             @SerializedName("option_type") @JvmField val optionType: Int = app.feed.PopupActionType.DISMISS.code) : Serializable
