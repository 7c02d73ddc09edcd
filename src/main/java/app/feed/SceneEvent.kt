/*
 * Describes one popup trigger by event type, scene id, activity reference, platform, extra map and
 * callback. equals and hashCode cover all six properties, so two events match only when they hold
 * the same WeakReference object, since WeakReference keeps identity equality. Because ext is
 * mutable, changing it changes the hash.
 */
package app.feed

import android.app.Activity
import java.lang.ref.WeakReference

class SceneEvent(
    val eventType: SceneEventType,
    val scene: Int,
    val activity: WeakReference<Activity>? = null,
    val platform: Int = 0,
    var ext: Map<String, Any>? = null,
    val callback: PopupTriggerScene? = null
) {
    override fun hashCode(): Int {
        var result = eventType.hashCode()
        result = 31 * result + scene
        result = 31 * result + (activity?.hashCode() ?: 0)
        result = 31 * result + platform
        result = 31 * result + (ext?.hashCode() ?: 0)
        result = 31 * result + (callback?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneEvent) return false

        return eventType == other.eventType
                && scene == other.scene
                && activity == other.activity
                && platform == other.platform
                && ext == other.ext
                && callback == other.callback
    }

    override fun toString(): String {
        // The activity prints as null once collected, and ext prints as an array of key-value
        // pairs.
        return "scene: $scene , eventType:${eventType.name}, " +
                " activity:${activity?.get()?.javaClass?.simpleName}, " +
                "platform:$platform, ext:${(ext?.toList()?.toTypedArray() ?: emptyArray<Any>()).contentToString()}"
    }
}
