package app.feed

import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Run by the Twitter web sign-in panel when the sign-in succeeds: marks in needClose that the
 * panel has to close. The token itself reaches the host through TwitterAuthCallback.
 */
class TwitterSignInCloseCallback(val host: AbstractLoginDialog, val needClose: BooleanRef) : () -> Unit {
    override fun invoke() {
        needClose.element = true
    }
}
