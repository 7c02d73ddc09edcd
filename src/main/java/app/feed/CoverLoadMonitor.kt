package app.feed

import android.os.SystemClock

/**
 * Marks the cover loads a music cover view holder starts (MusicCoverViewHolder.bindCover): how many
 * and when the latest began. Written with little to go on: nothing reads it back.
 */
class CoverLoadMonitor {
    var loadCount = 0
        private set

    var lastLoadTime = 0L
        private set

    fun markLoaded() {
        loadCount++
        lastLoadTime = SystemClock.uptimeMillis()
    }
}
