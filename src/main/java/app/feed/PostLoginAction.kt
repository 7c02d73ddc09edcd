/*
 * Completes a login flow: logs in through AccountHelper unless the method is "phone", then submits
 * a PostLoginTask on AppLogEventTracker's executor and waits for login. Finally it finishes the
 * fragment and passes the listener to LoginResultHandler.
 */
package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

class PostLoginAction(
    var method: String,
    var user: BaseAccountFragment,
    var enterFrom: String,
    var aweme: Aweme,
    var listener: User,
    var needSync: Boolean
) : LambdaBase(0), Function0<Unit> {
    override fun invoke() {
        if (method != "phone") {
            AccountHelper.login(user, enterFrom)
        }
        val aweme = aweme
        val method = method
        val user = user
        val listener = listener
        val needSync = needSync
        FunctionTaskExecutors.submitAsync(
            AppLogEventTracker.getExecutor(),
            PostLoginTask(aweme, user, false, listener, method, needSync)
        )
        AccountServiceDelegate.instance.waitForLogin(false)
        val fragment = this.user
        fragment.finishLogin()
        LoginResultHandler.handle(fragment, this.listener)
    }
}
