package app.feed

import android.graphics.Bitmap

/** The edit preview's player as its panels see it: timing, playback state, size and frame export. */
interface PreviewHost {
    val musicDurationMs: Long
    val videoDuration: Long
    val startTime: Long
    val isPaused: Boolean
    val playbackSpeed: Float
    val previewPageIndex: Int
    val videoSize: Pair<Int, Int>

    fun compileImages(ids: IntArray, w: Int, h: Int, cb: FrameListener<Int, Bitmap, Boolean, Unit>)

    fun onSurfaceSizeChanged(width: Int, height: Int, orientation: Int, rotation: Int)
}
