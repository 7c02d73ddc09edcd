package app.feed

import Y.ACallableS0S2100000_1
import android.text.TextUtils
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.User

class SaveLoginInfo : BaseBridgeMethod2() {

    override fun handle(
        params: MapReader,
        callback: MapListener,
        bridge: BridgeRuntime
    ) {
        val userId = ParamUtils.getString(params, "user_id", "")
        val avatarUrl = ParamUtils.getString(params, "avatar_url", "")
        val uniqueId = ParamUtils.getString(params, "unique_id", "")
        val nickname = ParamUtils.getString(params, "nickname", "")
        ParamUtils.getString(params, "bind_phone", "")
        val secUid = ParamUtils.getString(params, "sec_uid", "")

        val accountService = AccountManager.getAccountService()
        val currentUser = accountService?.getCurrentUser() ?: User()

        // Copy only the fields that were passed in
        if (!TextUtils.isEmpty(userId)) {
            currentUser.uid = userId
        }
        if (!TextUtils.isEmpty(secUid)) {
            currentUser.secUid = secUid
        }
        if (!TextUtils.isEmpty(nickname)) {
            currentUser.nickname = nickname
        }
        if (!TextUtils.isEmpty(uniqueId)) {
            currentUser.uniqueId = uniqueId
        }
        if (!TextUtils.isEmpty(avatarUrl)) {
            currentUser.avatarUrl = avatarUrl
        }

        AccountManager.getAccountService()?.setCurrentUser(currentUser)

        val xTtToken = ParamUtils.getString(params, "x_tt_token", "")
        if (xTtToken.isNotEmpty()) {
            AccountManager.getAccountService().invokeReflectiveHook(xTtToken)
        }

        AccountServiceDelegate.instance.refreshLoginState()

        // Report when the stored account id does not match the saved one
        val stringUtils = CharSequenceSearchUtils.INSTANCE
        val isValid = stringUtils.isValid(userId)
        if (isValid) {
            val currentUid = LoginUtils.getCurrentUid()
            val loginUid = LoginUtils.getLoginUid()
            val errorCode = when {
                TextUtils.isEmpty(currentUid) -> ErrorCode.ERROR_ACCOUNT_EMPTY
                TextUtils.isEmpty(loginUid) -> ErrorCode.ERROR_XREQUEST_EMPTY
                loginUid != currentUid -> ErrorCode.ERROR_ACCOUNT_SAVE
                else -> ErrorCode.NO_ERROR
            }
            if (errorCode != ErrorCode.NO_ERROR) {
                val reportTask = ACallableS0S2100000_1(
                    errorCode,
                    currentUid,
                    loginUid,
                    4
                )
                TaskExecutor.execute(
                    reportTask,
                    ThreadPools.executor(),
                    null
                )
            }
        }

        sendResult(callback, mutableMapOf(), "")
    }

    override fun getName(): String {
        return "x.saveLoginInfo"
    }
}
