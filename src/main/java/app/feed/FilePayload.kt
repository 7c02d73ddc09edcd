/*
 * Describes a file tied to an aweme. toJson needs filePath to be a non-null file URI, because
 * File(URI) rejects other forms. It creates the parent directories, then emits the absolute path,
 * the parent directory and the file name.
 */
package app.feed

import java.io.File
import java.net.URI
import java.net.URISyntaxException
import org.json.JSONException
import org.json.JSONObject

data class FilePayload(
    var awemeId: String?,
    var fileInfo: String?,
    var filePath: String?,
    val type: String? = "file"
) {
    @Throws(URISyntaxException::class, JSONException::class)
    fun toJson(): String {
        val file = File(URI(filePath!!))
        file.parentFile.mkdirs()
        return JSONObject().apply {
            put("type", type)
            put("file_info", fileInfo)
            put("file_path", file.absolutePath)
            put("native_path", file.parentFile?.absolutePath)
            put("native_name", file.name)
        }.toString()
    }
}
