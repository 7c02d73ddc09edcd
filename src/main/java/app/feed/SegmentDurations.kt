package app.feed

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo

object SegmentDurations {
    /** The full length of the segments one after another: the sum of their durations, in ms. */
    @JvmStatic
    fun total(segments: List<VideoSegmentInfo>?): Long = segments?.sumOf { it.duration } ?: 0L
}
