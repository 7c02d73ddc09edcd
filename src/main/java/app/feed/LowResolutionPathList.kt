/*
 * Gson-mapped holder for an optional JSON "path_list" array of strings.
 */
package app.feed

import com.google.gson.annotations.SerializedName

data class LowResolutionPathList(
    @SerializedName("path_list")
    val pathList: Array<String>? = null
)
