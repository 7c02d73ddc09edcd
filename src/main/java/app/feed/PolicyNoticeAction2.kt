/*
 * Models one action button of a policy notice as read from JSON: label and boldness, link type,
 * link and extra, approve flag, optional operation code and next popup, and four follow-up flags
 * for dismissing, dismissing all, upgrading and re-getting settings. equals and hashCode cover all
 * twelve fields.
 */
package app.feed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PolicyNoticeAction2 : Serializable {
    @SerializedName("text")
    val text: String = ""

    @SerializedName("is_bold")
    val isBold: Boolean = false

    @SerializedName("link_type")
    val linkType: String = ""

    @SerializedName("link")
    val link: String = ""

    @SerializedName("extra")
    val extra: String = ""

    @SerializedName("approve")
    val approve: Boolean = false

    @SerializedName("operation")
    val operation: Int? = null

    /**
     * Null when not set; equals treats two nulls as equal and hashCode counts null as 0.
     */
    @SerializedName("next_pop_up")
    val nextPopUp: String? = null

    @SerializedName("dismiss")
    val dismiss: Boolean? = false

    /**
     * dismissAll, upgrade and reGetSettings each copy the starting value of the field declared
     * just before, so all four flags start false and are independent stored values afterwards.
     */
    @SerializedName("dismiss_all")
    val dismissAll: Boolean? = dismiss

    @SerializedName("upgrade")
    val upgrade: Boolean? = dismissAll

    @SerializedName("re_get_settings")
    val reGetSettings: Boolean? = upgrade

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PolicyNoticeAction2) return false

        if (text != other.text) return false
        if (isBold != other.isBold) return false
        if (linkType != other.linkType) return false
        if (link != other.link) return false
        if (extra != other.extra) return false
        if (approve != other.approve) return false
        if (operation != other.operation) return false
        if (nextPopUp != other.nextPopUp) return false
        if (dismiss != other.dismiss) return false
        if (dismissAll != other.dismissAll) return false
        if (upgrade != other.upgrade) return false
        if (reGetSettings != other.reGetSettings) return false

        return true
    }

    /**
     * Non-null Booleans add 1 or 0, but nullable ones go through Boolean.hashCode, so a false
     * dismiss adds 1237 and a true one 1231 rather than 0 or 1.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (if (isBold) 1 else 0)
        result = 31 * result + linkType.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + extra.hashCode()
        result = 31 * result + (if (approve) 1 else 0)
        result = 31 * result + (operation?.hashCode() ?: 0)
        result = 31 * result + (nextPopUp?.hashCode() ?: 0)
        result = 31 * result + (dismiss?.hashCode() ?: 0)
        result = 31 * result + (dismissAll?.hashCode() ?: 0)
        result = 31 * result + (upgrade?.hashCode() ?: 0)
        result = 31 * result + (reGetSettings?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PolicyNoticeActionUPSdk(text=$text, isBold=$isBold, linkType=$linkType, link=$link, extra=$extra, approve=$approve, operation=$operation, nextPopUp=$nextPopUp, dismiss=$dismiss, dismissAll=$dismissAll, upgrade=$upgrade, reGetSettings=$reGetSettings)"
    }
}
