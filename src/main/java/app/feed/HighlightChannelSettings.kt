/*
 * Gives the list of login channels to highlight, split from a comma-separated settings string. The
 * list is cached after the first successful parse, and isHighlighted checks keys against it.
 */
package app.feed

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.settings.SettingsKey
import java.util.ArrayList

@SettingsKey(L = "lite_login_highlight_channels")
internal object HighlightChannelSettings {
    /**
     * This is the fallback returned when parsing throws; it matches the default string passed
     * below.
     */
    val defaultHighlight: List<String> = "sms,tiktok".split(",")
    private var highlightChannels: List<String>? = null

    fun getHighlightChannels(): List<String> {
        if (highlightChannels == null) {
            SettingsManager.L()
            val setString = SettingsManager.L("lite_login_highlight_channels", "sms,tiktok")
            // If parsing throws, the default is returned without being cached, so the next call
            // tries again.
            try {
                highlightChannels = ArrayList<String>().apply {
                    setString.split(",").forEach { add(it) }
                }
            } catch (ignored: Exception) {
                return defaultHighlight
            }
        }
        return highlightChannels ?: defaultHighlight
    }

    fun isHighlighted(key: String): Boolean {
        if (!getHighlightChannels().contains(key)) {
            // "phone_or_email" counts as highlighted whenever "sms" is listed. With the default
            // "sms,tiktok", "phone_or_email" and "tiktok" give true and "google" gives false.
            return getHighlightChannels().contains("sms") && key == "phone_or_email"
        }
        return true
    }
}
