package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * The item the feed shows now and the one shown before it: setting a new current item moves the
 * old one to previous. Kotlin, so that setting current keeps previous in step.
 */
object CurrentAwemeHolder {
    @JvmStatic
    var previous: Aweme? = null

    @JvmStatic
    var current: Aweme? = null
        set(value) {
            if (field !== value) {
                previous = field
                field = value
            }
        }

    @JvmStatic
    val currentAweme: Aweme?
        get() = current

    /** Drops the holder's reference to aweme, wherever it is held. */
    @JvmStatic
    fun release(aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        if (previous === aweme) {
            previous = null
        }
        if (current === aweme) {
            current = null
            previous = null
        }
    }
}
