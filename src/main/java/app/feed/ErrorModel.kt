/*
 * Holds an error decoded by Gson: a numeric type, a message and an optional appeal URL, all
 * nullable.
 */
package app.feed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorModel(@SerializedName("error_type") val errorType: Int? = null,
                      @SerializedName("error_message") val errorMessage: String? = null,
                      @SerializedName("appeal_url") val appealUrl: String? = null) : Serializable
