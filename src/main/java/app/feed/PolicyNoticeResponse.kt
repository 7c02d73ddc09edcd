/*
 * Carries a list of PolicyNotice2 items with a status code and optional message, as read from
 * JSON, with equality, hashing and a labelled string over all three.
 */
package app.feed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PolicyNoticeResponse : Serializable {
    /**
     * Nullable, so a null list and an empty one are unequal and add 0 and 1 respectively to
     * hashCode.
     */
    @SerializedName("policy_notices")
    val policyNotices: List<PolicyNotice2>? = listOf()

    @SerializedName("status_code")
    val statusCode: Int = 0

    @SerializedName("status_msg")
    val statusMsg: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PolicyNoticeResponse) return false

        if (policyNotices != other.policyNotices) return false
        if (statusCode != other.statusCode) return false
        if (statusMsg != other.statusMsg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = policyNotices?.hashCode() ?: 0
        result = 31 * result + statusCode
        result = 31 * result + (statusMsg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PolicyNoticeResponseUPSdk(policyNotices=$policyNotices, status_code=$statusCode, status_msg=$statusMsg)"
    }

}
