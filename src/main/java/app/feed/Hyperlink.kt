/*
 * Pairs a link's display text with its action string, both read from age-gate JSON keys and
 * nullable.
 */
package app.feed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Hyperlink(@SerializedName("age_gate_hyperlink_text") val ageGateHyperlinkText: String? = null,
                     @SerializedName("age_gate_hyperlink_action") val ageGateHyperlinkAction: String? = null) : Serializable
