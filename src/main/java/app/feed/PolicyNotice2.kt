/*
 * Models one policy notice as read from JSON: business and policy version, a style string, title,
 * body, icon, action buttons as PolicyNoticeAction2 items, inline links as PolicyBodyLink items,
 * sub-popup and first-button-highlight flags, a top-right close value and an optional web view
 * URL. Equality and hashing cover all twelve fields and reach into the nested lists through their
 * elements' own equals and hashCode.
 */
package app.feed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PolicyNotice2 : Serializable{
    @SerializedName("business")
    val business: String = ""

    @SerializedName("policy_version")
    val policyVersion: String = ""

    @SerializedName("style")
    val style: String = ""

    @SerializedName("title")
    val title: String = ""

    @SerializedName("body")
    val body: String = ""

    /**
     * Non-null, unlike bodyLinkList, so it defaults to an empty list and is hashed without a null
     * check.
     */
    @SerializedName("actions")
    val actions: List<PolicyNoticeAction2> = listOf()

    @SerializedName("icon_url")
    val iconUrl: String = ""

    @SerializedName("body_link_list")
    val bodyLinkList: List<PolicyBodyLink>? = listOf()

    @SerializedName("sub_pop_up")
    val subPopUp: Boolean? = false

    /**
     * Copied from subPopUp's starting value at construction, so it starts false; after that the
     * two fields are independent.
     */
    @SerializedName("first_button_highlight")
    val firstButtonHighlight: Boolean? = subPopUp

    @SerializedName("upper_right_close")
    val upperRightClose: Int = 0

    @SerializedName("webview_url")
    val webviewUrl: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PolicyNotice2) return false

        if (business != other.business) return false
        if (policyVersion != other.policyVersion) return false
        if (style != other.style) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (actions != other.actions) return false
        if (iconUrl != other.iconUrl) return false
        if (bodyLinkList != other.bodyLinkList) return false
        if (subPopUp != other.subPopUp) return false
        if (firstButtonHighlight != other.firstButtonHighlight) return false
        if (upperRightClose != other.upperRightClose) return false
        if (webviewUrl != other.webviewUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = business.hashCode()
        result = 31 * result + policyVersion.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + actions.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + (bodyLinkList?.hashCode() ?: 0)
        result = 31 * result + (subPopUp?.hashCode() ?: 0)
        result = 31 * result + (firstButtonHighlight?.hashCode() ?: 0)
        // The Int is added directly as its own hash, e.g. a value of 1 adds 1 to 31 * result.
        result = 31 * result + upperRightClose
        result = 31 * result + (webviewUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Several labels differ from the property names (icon_url, policyLinkList, isSubPopUp), which
     * matters when searching logs for these fields.
     */
    override fun toString(): String {
        return "PolicyNoticeUPSdk(business=$business, policyVersion=$policyVersion, style=$style, title=$title, body=$body, actions=$actions, icon_url=$iconUrl, policyLinkList=$bodyLinkList, isSubPopUp=$subPopUp, firstButtonHighlight=$firstButtonHighlight, upperRightClose=$upperRightClose, webviewUrl=$webviewUrl)"
    }
}
