/*
 * Returns true only for a link whose resolved type is not "chat", when a pending deep-link flag
 * was set, the guide has not been shown and the user is not new.
 */
package app.feed

import android.net.Uri

object ChatLinkChecker {
    fun isChatLink(uri: Uri, header: String, parseJson: Boolean): Boolean {
        val linkType = LinkTypeResolver.getLinkType(uri, header, parseJson)
        if (linkType == "chat") return false
        // The flag is read and reset together, so it yields true at most once; a "chat" link
        // returns before this and leaves the flag set.
        val pending = DeepLinkSwitch.pending
        DeepLinkSwitch.pending = false
        return pending && !GuideStorage.isGuideShown() && !NewUserDetector.isNewUser()
    }
}
