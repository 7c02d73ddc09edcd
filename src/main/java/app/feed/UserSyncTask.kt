/*
 * Reloads creation settings for the current profile user and stores them only when they differ. No
 * user, a failed load or unchanged settings ends without an update.
 */
package app.feed

import java.util.concurrent.Callable

object UserSyncTask : Callable<Unit> {
    override fun call() {
        val currentUser = ProfileRepository.state.user ?: return
        val currentSettings = ProfileRepository.state.settings
        val freshSettings = runCatching { ProfileRepository.loadCreationSettings() }.getOrNull() ?: return
        if (freshSettings == currentSettings) return
        ProfileRepository.updateSettings(currentUser.uid, freshSettings)
    }
}
