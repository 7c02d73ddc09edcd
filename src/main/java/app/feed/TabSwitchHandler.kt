package app.feed

import android.app.Activity

/**
 * A redirect of the home page's tab switch (ExposeCallbackHandler 311: leaving HOME for the USER
 * or NOTIFICATION tab). buildTarget names the page the switch goes to ("profile", "inbox"), and
 * handle keeps that target and lets the switch go on: the scene's pending action runs, as the
 * tab-switch popups do when they show nothing (ExperimentHost.onClickAction).
 * Written with little to go on: nothing creates handler 311.
 */
open class TabSwitchHandler {
    /** The page the last handled switch went to. */
    @JvmField
    var target: String? = null

    open fun handle(activity: Activity, target: String, event: PopupTriggerScene) {
        this.target = target
        ExperimentHost.INSTANCE.onClickAction(event)
    }

    companion object {
        /** The target of a switch is the page's name. */
        @JvmStatic
        fun buildTarget(activity: Activity, page: String): String {
            return page
        }
    }
}
