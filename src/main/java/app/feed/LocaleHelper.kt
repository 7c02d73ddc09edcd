/*
 * Converts strings with an indexer chosen once, when the object is built, from the current locale
 * and SDK level. translate encodes and translateAlt decodes.
 */
package app.feed

import android.os.Build
import java.util.Collections
import java.util.Locale

class LocaleHelper {

    companion object {
        @JvmField val INSTANCE: LocaleHelper = SettingsHolder.instance
    }

    val translator: StringTransformer
    val locale: Locale = LocaleUtils.getCurrentLocale()

    init {
        val locales = Collections.singletonList(locale)
        // SDK 25 and above uses LocaleIndexer for Chinese or English and IcuAlphabeticIndexer for
        // other languages; SDK 24 and below always uses ContactNameIndexer.
        translator = if (Build.VERSION.SDK_INT > 24) {
            val language = locale.language
            if (language == Locale.CHINESE.language || language == Locale.ENGLISH.language) {
                LocaleIndexer(locales)
            } else {
                IcuAlphabeticIndexer(locales)
            }
        } else {
            ContactNameIndexer()
        }
    }

    fun translate(value: String): String = translator.encode(value)

    fun translateAlt(value: String): String = translator.decode(value)
}
