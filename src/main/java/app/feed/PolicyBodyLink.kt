/*
 * Describes one link inside a policy notice body as read from JSON: a display name, a target,
 * approve and dismiss flags, an optional operation code and an extra string, with field-by-field
 * equals, hashCode and toString.
 */
package app.feed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PolicyBodyLink : Serializable {
    @SerializedName("name")
    val name: String? = ""

    @SerializedName("link")
    val link: String? = ""

    @SerializedName("approve")
    val approve: Boolean? = false

    @SerializedName("operation")
    val operation: Int? = null

    /**
     * Initialized from approve's starting value, so it begins as false; it is a separate stored
     * value, and a later change to approve does not carry over.
     */
    @SerializedName("dismiss")
    val dismiss: Boolean? = approve

    @SerializedName("extra")
    val extra: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PolicyBodyLink) return false

        if (name != other.name) return false
        if (link != other.link) return false
        if (approve != other.approve) return false
        if (operation != other.operation) return false
        if (dismiss != other.dismiss) return false
        if (extra != other.extra) return false

        return true
    }

    /**
     * Nullable fields add 0 when null, matching equals, where two nulls compare equal.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (approve?.hashCode() ?: 0)
        result = 31 * result + (operation?.hashCode() ?: 0)
        result = 31 * result + (dismiss?.hashCode() ?: 0)
        result = 31 * result + extra.hashCode()
        return result
    }

    override fun toString(): String {
        return "PolicyBodyLinkListUPSdk(name=$name, link=$link, approve=$approve, operation=$operation, dismiss=$dismiss, extra=$extra)"
    }
}
