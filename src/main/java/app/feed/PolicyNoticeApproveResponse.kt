/*
 * Carries a status code and optional message from an approval reply, with equality, hashing and a
 * labelled string over both fields.
 */
package app.feed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PolicyNoticeApproveResponse : Serializable {
    @SerializedName("status_code")
    val statusCode: Int = 0

    @SerializedName("status_msg")
    val statusMsg: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PolicyNoticeApproveResponse) return false

        if (statusCode != other.statusCode) return false
        if (statusMsg != other.statusMsg) return false

        return true
    }

    /**
     * Starts from the code itself, so code 7 with a null message hashes to 31 * 7 + 0 = 217.
     */
    override fun hashCode(): Int {
        var result = statusCode
        result = 31 * result + (statusMsg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PolicyNoticeApproveResponseUPSdk(status_code=$statusCode, status_msg=$statusMsg)"
    }

}
