package com.ss.android.ugc.aweme.feed.commercialize

/**
 * Plain stand-in for the ad SDK's callback run once a feed ad's impression counts as viewable to
 * the MRC standard: no ad measurement service is part of this build, so it reports nothing.
 */
object MrcShowCallback : Runnable {
    override fun run() {
    }
}
