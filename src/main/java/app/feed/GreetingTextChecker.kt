/*
 * Reports whether text equals one of three localized greeting strings, the first formatted with a
 * waving-hand emoji; null never matches.
 */
package app.feed

import com.zhiliaoapp.musically.tg.R

object GreetingTextChecker {
    @JvmStatic
    fun isGreetingText(text: String?): Boolean {
        val app = AppEnvironmentHolder.application
        return text == app.getString(R.string.dbe, "👋") ||
               text == app.getString(R.string.dlq) ||
               text == app.getString(R.string.d_b)
    }
}
