/*
 * Describes a dialog decoded by Gson: its title, description, options, style codes and alignment
 * code, where styleType uses -1 when its key is absent.
 */
package app.feed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * message is read from the JSON key "description", so renaming that key breaks decoding even
 * though the property name stays the same.
 */
data class DialogModel2(@SerializedName("description") val message: String? = null,
                        @SerializedName("title") val title: String? = null,
                        @SerializedName("options") @JvmField val options: List<app.feed.AgeConfirmOption2>? = null,
                        @SerializedName("style") val style: Int? = app.feed.ButtonKind.ACTION.code,
                        @SerializedName("style_type") val styleType: Int = -1,
                        @SerializedName("alignment_type") val alignmentType: Int = app.feed.Orientation.VERTICAL.code,
                        val isDestructive: Boolean = false,
                        val cancellable: Boolean = false,
                        val forceVertical: Boolean = true,
                        val hyperLinks: List<app.feed.Hyperlink>? = null) : Serializable
