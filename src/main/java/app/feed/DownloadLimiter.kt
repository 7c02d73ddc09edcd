package app.feed

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager

/**
 * The limit on downloads by signed-out users from the share panel. The counting mode (1 and 3: a
 * running count, 2: a count for today, 0: no limit) comes from SignedOutDownloadModeHolder; each aweme counts once
 * (whitelist). The limit: unlogin_max_download_per_day for today's count (mode 2),
 * unlogin_max_download_count for mode 1's running count, 3 when absent.
 */
object DownloadLimiter {
    @JvmField
    var limitDialogShown: Boolean = false

    /** Set once the foreground listener that resets the counts is registered. */
    @JvmField
    var registered: Boolean = false

    @JvmField
    val whitelist: MutableSet<String> = HashSet()

    @get:JvmName("getKevaField") private val keva: Keva by lazy { Keva.getRepo("download_limit", 0) }

    /**
     * Plain stand-in for the settings-server limit of mode 3: the code does not settle whether its
     * key is unlogin_max_download_count or unlogin_interval_download_count, so it answers the
     * absent state (3).
     */
    private const val MODE_3_DOWNLOAD_LIMIT = 3

    /** The same flag as [limitDialogShown], under the name the download method uses. */
    var isLimitDialogShown: Boolean
        get() = limitDialogShown
        set(value) {
            limitDialogShown = value
        }

    @JvmStatic
    fun getKeva(): Keva = keva

    @JvmStatic
    fun getStorage(): Keva = keva

    @JvmStatic
    fun getDownloadCountV2(): Int = keva.getInt("KEY_DOWNLOAD_COUNT_V2", 0)

    @JvmStatic
    fun getDownloadCount(): Int = keva.getInt(DownloadKeys.getDownloadCountKey(), 0)

    /** Signed-in users, awemes already counted, and counts under the limit may download. */
    @JvmStatic
    fun canDownload(awemeId: String?): Boolean {
        val mode = SignedOutDownloadModeHolder.getLazyValue()
        if (mode == 0 || AccountManager.getInstance().hasUser()) return true
        if (!awemeId.isNullOrEmpty() && whitelist.contains(awemeId)) return true
        if (mode == 2) return getDownloadCount() < SettingsManager.getInt("unlogin_max_download_per_day", 3)
        if (mode == 1) return getDownloadCountV2() < SettingsManager.getInt("unlogin_max_download_count", 3)
        return getDownloadCountV2() < MODE_3_DOWNLOAD_LIMIT
    }
}
