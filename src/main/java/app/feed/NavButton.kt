/*
 * Describes a navigation button decoded by Gson: its side, button type, icon URL, label and action
 * URL. Position and type decode straight into enum types, and each field stays null when its key
 * is missing.
 */
package app.feed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NavButton(@SerializedName("position") val position: app.feed.Side? = null,
                     @SerializedName("type") val type: app.feed.HeaderButtonType? = null,
                     @SerializedName("icon_url") val iconUrl: String? = null,
                     @SerializedName("content") val content: String? = null,
                     @SerializedName("action_url") val actionUrl: String? = null) : Serializable
