/*
 * Wraps a response that may carry an error, a dialog, a case code defaulting to -1 and a business
 * string; both nested models are exposed as plain Java fields.
 */
package app.feed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackModel2(@JvmField @SerializedName("error") val errorModel: app.feed.ErrorModel? = null,
                          @JvmField @SerializedName("dialog") val dialogModel: app.feed.DialogModel2? = null,
                          @SerializedName("case") val case: Int? = -1,
                          @SerializedName("business") val business: String? = null) : Serializable
