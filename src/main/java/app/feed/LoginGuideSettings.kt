/*
 * Exposes the login-guide setting, created lazily on first access, and uses it to decide whether a
 * channel key falls outside the built-in login channels and the guide's enabled types.
 */
package app.feed

import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey(L = "ace_lite_login_guide")
internal object LoginGuideSettings {
    val defaultSetting: AceLoginGuideConfig? = null
    val settingLazy: Lazy<Any?> = lazy(Lambdas.get(631))

    /**
     * The lazy value is computed once and cast here; a null value gives null.
     */
    public fun getSetting(): AceLoginGuideConfig? = settingLazy.value as AceLoginGuideConfig?

    fun isExtraChannel(channel: String?): Boolean {
        if (channel == null || channel.length == 0) {
            return false
        }
        // The eight listed keys are built-in channels and never count as extra.
        if (!(channel == "sms_verification" || channel == "email" || channel == "username" || channel == "tiktok" || channel == "phone_or_email" || channel == "phone" || channel == "mobile" || channel == "user")) {
            val current = getSetting()
            if (current?.enableLoginGuide == true) {
                val enableTypes = getSetting()?.enableLoginTypes
                // A key is extra only when the guide is enabled and its type list exists without
                // it. For example, "facebook" with types ["sms", "google"] gives true; with a null
                // type list it gives false.
                if (enableTypes != null && !enableTypes.contains(channel)) {
                    return true
                }
            }
        }
        return false
    }
}
