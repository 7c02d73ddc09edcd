/*
 * Holds a universal popup's fields under the JSON keys given by @SerializedName: numeric style,
 * title, body, light and dark icon URLs, buttons, inline body links and an optional web view URL.
 * equals, hashCode and toString all cover the same eight fields, so a field added to one must be
 * added to the other two.
 */
package app.feed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NetworkUniversalPopupUiModel : Serializable {

    @SerializedName("style")
    val style: Int = PopupStyleType.POPUP_STYLE_ENUM_POP.code

    @SerializedName("title")
    val title: String = ""

    @SerializedName("body")
    val body: String = ""

    @SerializedName("icon_url")
    val iconUrl: String = ""

    @SerializedName("icon_url_dark")
    val iconUrlDark: String = ""

    /**
     * Nullable, so a null list and an empty list differ under equals; in hashCode a null list adds
     * 0 while an empty list adds 1.
     */
    @SerializedName("buttons")
    val buttons: List<NetworkPopupButton>? = listOf()

    @SerializedName("body_links")
    val bodyLinks: List<NetworkUniversalPopupBodyLink>? = listOf()

    @SerializedName("webview_url")
    val webviewUrl: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkUniversalPopupUiModel) return false

        if (style != other.style) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (iconUrl != other.iconUrl) return false
        if (iconUrlDark != other.iconUrlDark) return false
        if (buttons != other.buttons) return false
        if (bodyLinks != other.bodyLinks) return false
        if (webviewUrl != other.webviewUrl) return false

        return true
    }

    /**
     * Starts from the raw style code and folds each later field in as 31 * result + its hash, with
     * null fields adding 0.
     */
    override fun hashCode(): Int {
        var result = style
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + iconUrlDark.hashCode()
        result = 31 * result + (buttons?.hashCode() ?: 0)
        result = 31 * result + (bodyLinks?.hashCode() ?: 0)
        result = 31 * result + (webviewUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NetworkUniversalPopupUIModel(style=$style, title=$title, body=$body, iconUrl=$iconUrl, iconUrlDark=$iconUrlDark, buttons=$buttons, bodyLinks=$bodyLinks, webviewUrl=$webviewUrl)"
    }
}
