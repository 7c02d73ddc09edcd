/*
 * Finishes a Twitter sign-in. Only a non-empty token whose state matches the host's oauthState
 * starts the platform login and reports 1; anything else reports 0 with 501.
 */
package app.feed

class TwitterAuthCallback(var host: AbstractLoginDialog, var platform: String) : LoginEventCallback {
    override fun onLoginEvent(token: String?, extra: String?, state: String?) {
        if (platform == "twitter" && token != null && token.isNotEmpty() && state == host.oauthState) {
            host.showContentView()
            host.platform = "twitter"
            host.loginViewModel?.loginWithPlatform("twitter", token, "")
            host.reportLoginResult(1, 0, "")
        } else {
            host.reportLoginResult(0, 501, "")
        }
    }
}
