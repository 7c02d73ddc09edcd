/*
 * Holds process-wide login gates used when building the channel list. These are whether this is a
 * first launch, whether the lobby service reports itself enabled, and a cached answer to whether
 * Facebook is installed. The first-launch value is read once from Keva storage and kept in a
 * volatile field.
 */
package app.feed

import com.bytedance.keva.KevaImpl
import com.ss.android.ugc.aweme.mini_lobby.LobbyService
import com.ss.android.ugc.aweme.mini_lobby_api.ILobbyService

internal object LoginFeatureGate {
    /**
     * null means not checked yet; LoginChannelView sets it to true or false after the package
     * lookup.
     */
    var facebookInstalled: Boolean? = null
    @Volatile
    var cachedFirstLaunch: Boolean? = null
    private var lobbyEnabled = true

    public fun isFirstLaunch(): Boolean {
        // Login type mode 1 counts as first launch without reading storage.
        if (LoginTypeModeFlag.getLoginTypeMode() == 1) {
            return true
        }
        var firstLaunch = cachedFirstLaunch
        if (firstLaunch == null) {
            // Reads the "marked" flag from the "first_launch" repo once, with false when absent,
            // and reuses the cached value afterwards.
            firstLaunch = KevaImpl.getRepo("first_launch", 0).getBoolean("marked", false).also {
                cachedFirstLaunch = it
            }
        }
        // A stored true still returns false unless LoginTypeModeFlag.isModeTwo() also holds.
        return firstLaunch && LoginTypeModeFlag.isModeTwo()
    }

    fun isLobbyEnabled(): Boolean {
        if (lobbyEnabled) {
            val it: ILobbyService? = LobbyService.getInstance()
            // A null service instance counts as disabled.
            if (it != null && it.isLobbyEnabled()) {
                return true
            }
        }
        return false
    }
}
