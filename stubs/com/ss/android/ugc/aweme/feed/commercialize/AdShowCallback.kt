package com.ss.android.ugc.aweme.feed.commercialize

/**
 * Plain stand-in for the ad SDK's callback run once a feed ad's show is measured: no ad
 * measurement service is part of this build, so it reports nothing.
 */
object AdShowCallback : Runnable {
    override fun run() {
    }
}
