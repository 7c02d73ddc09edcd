/*
 * Accepts a login event only when its source is "twitter", its params are non-empty and its result
 * equals the owner's expectedState; it then passes the params to the view model's platform login
 * and reports success. Any other event reports code 0 with 501.
 */
package app.feed

class TwitterLoginCallback(var owner: LoginProviderContext) : LoginEventCallback {
    override fun onLoginEvent(params: String?, source: String?, result: String?) {
        if (source == "twitter" && params != null && params.isNotEmpty() && result == owner.expectedState) {
            owner.platform = "twitter"
            owner.viewModel?.loginWithPlatform("twitter", params, "")
            owner.notifyResult(1, 0, "")
        } else {
            owner.notifyResult(0, 501, "")
        }
    }
}
