package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * What the profile feed's ad events carry besides their name; numbers left unset are not sent.
 */
class ProfileAdEventParams {
    var aweme: Aweme? = null
    var insertIndex: Int? = null
    var currentIndex: Int? = null
    var upCount: Int? = null
    var downCount: Int? = null

    fun toMap(): MutableMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        insertIndex?.let { map["insert_index"] = it }
        currentIndex?.let { map["current_index"] = it }
        upCount?.let { map["up_count"] = it }
        downCount?.let { map["down_count"] = it }
        return map
    }
}

/** An ad event about one aweme: the logger adds its raw ad, the block sets the rest. */
fun BaseAdEventLogger.sendEvent(field: TypedField<kotlin.Triple<String, String, String>>, block: ProfileAdEventParams.() -> Unit) {
    val params = ProfileAdEventParams().apply(block)
    logEventWith(field) { builder ->
        builder.setAweme(params.aweme)
        params.toMap().forEach { (key, value) -> builder.addParam(key, value) }
        Unit
    }
}

/** A plain event named by the field, with the numbers the block sets. */
fun BaseAdEventLogger.reportEvent(field: TypedField<String>, block: ProfileAdEventParams.() -> Unit) {
    notifyEvent(field, ProfileAdEventParams().apply(block).toMap())
}

/** A plain event named by the field; null params send it bare. */
fun BaseAdEventLogger.notifyEvent(field: TypedField<String>, params: Map<String, Any>?) {
    AppEventLogger.logMap(field.fieldKey, params ?: LinkedHashMap<String, Any>())
}
