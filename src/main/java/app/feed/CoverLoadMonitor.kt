package app.feed

/**
 * Marks the cover loads a music cover view holder starts (MusicCoverViewHolder.bindCover): how many
 * and when the latest began. Written with little to go on: nothing reads it back.
 */
class CoverLoadMonitor {
    /** Does nothing more: nothing reads how many cover loads began or when. */
    fun markLoaded() {
    }
}
