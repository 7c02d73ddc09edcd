/*
 * Rewrites list responses for one request type by running their list array through a codec chosen
 * from the request's params. It also turns JSON values in a map into plain maps and lists. The
 * params reader is read once from request.extra at construction, so assigning a new request later
 * does not change it.
 */
package app.feed

import org.json.JSONArray
import org.json.JSONObject

class JsbListResponseConverter(
    @JvmField var request: RequestParams
) {

    @JvmField
    val params: MapReader? =
        request.extra?.let { it.get("params").toParams() }

    fun convertListParam(resp: HttpResponse?, requestType: Int): HttpResponse? {
        // Responses come back as the same object for any request type other than 1, or when there
        // are no params or no type string.
        if (requestType != 1 || resp == null) return resp
        val p = params ?: return resp
        val rawType = ParamUtils.getString(p, "type", "") ?: return resp
        val codec = JsonAwemeParser.forKey(rawType)

        // The converted response copies the code, header, raw response and metrics. Only the
        // response map can differ.
        val converted = HttpResponse()
        converted.httpCode = resp.httpCode
        converted.header = resp.header
        converted.rawResponse = resp.rawResponse

        var mutable: MutableMap<String, Any>? = null
        // When no JSONArray sits under the mapped list key, the converted response shares the
        // original response map.
        if (resp.response != null) {
            mutable = resp.response
            val listObj = mutable!!.get(codec.mapFieldName("list"))
            val listArr = listObj as? JSONArray
            if (listArr != null) {
                // Copy before replacing the list so the original response stays untouched
                mutable = LinkedHashMap(mutable)
                mutable[codec.mapFieldName("list")] = codec.copyAwemeInfo(listArr)
            }
        }
        converted.response = mutable
        converted.metrics = resp.metrics
        return converted
    }

    companion object {

        @JvmStatic
        fun convertJsonValues(map: MutableMap<String, Any>?): MutableMap<String, Any>? {
            if (map == null) return null
            val iterator = map.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.value is JSONObject) {
                    try {
                        map[entry.key] = JsonToMapUtils.toMap(entry.value as JSONObject)
                    } catch (e: Exception) {
                        e.message
                    }
                }
                if (entry.value is JSONArray) {
                    try {
                        map[entry.key] = JsonToMapUtils.toList(entry.value as JSONArray)
                    } catch (e: Exception) {
                        e.message
                    }
                }
                if (entry.value == JSONObject.NULL) {
                    iterator.remove()
                }
            }
            return map
        }
    }
}
