/*
 * Inspects edit-preview media. It tells whether a segment comes from the vicut source and whether
 * that segment has a sticker id, and it splits segments into video and photo counts.
 */
package app.feed

import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo
import org.json.JSONObject

object MediaCounter {

    /**
     * Returns 0 for no desc, a non-vicut source, or a parse failure. It returns 1 for vicut with a
     * non-empty stickerId and 2 for vicut without one.
     */
    fun getVicutType(segment: VideoSegmentInfo): Int {
        segment.desc?.let {
            try {
                if (JSONObject(it).optString("source_type") == "vicut") {
                    // A missing or non-object "data" makes the cast throw; the catch below turns
                    // that into 0.
                    val data = JSONObject(it).opt("data") as JSONObject
                    return if (data.optString("stickerId").isNotEmpty()) 1 else 2
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return 0
    }

    fun partitionSegmentCounts(previewInfo: EditPreviewInfo): Pair<Int/*videoCount*/, Int/*photoCount*/> {
        var videoCount = 0
        var photoCount = 0
        previewInfo.segments.forEach {
            // Any segment that is not a video counts as a photo; for example, [video, photo,
            // video] gives (2, 1).
            if (it.isVideo) {
                videoCount++
            } else {
                photoCount++
            }
        }
        return Pair(videoCount, photoCount)
    }

}
