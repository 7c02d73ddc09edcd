/*
 * For the current user's uid only, sets errorData to true exactly when chat is enabled and the
 * result is not allowed; for example, chat enabled with allowed false gives true, and chat
 * disabled always gives false.
 */
package app.feed

class SettingChangeListener(val viewModel: OthersProfileViewModel) : LoginEventResultCallback {

    override fun onResult(uid: String, allowed: Boolean) {
        if (ConfigCenter.instance.getCurrentUserId() == uid) {
            MainThreadUtils.setIfChanged(
                viewModel.errorData,
                !(!MessagePermissionChecker.instance.isChatEnabled() || allowed)
            )
        }
    }
}
