/*
 * Holds the activity and live room read from JSON by Gson, and treats two rooms as equal exactly
 * when both parts are equal, with either part allowed to be null.
 */
package app.feed

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.feed.model.Aweme

import java.io.Serializable

/**
 * 活动房间信息：包装 activity 与 live_room
 */
class FeedActivityRoom : Serializable {

    @SerializedName("activity")
    var activity: FeedActivity? = null

    @SerializedName("live_room")
    var liveRoom: Aweme? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val room = other as FeedActivityRoom
        return activity == room.activity && liveRoom == room.liveRoom
    }

    override fun hashCode(): Int {
        // A null activity hashes as 0, consistent with equals.
        var result = activity?.hashCode() ?: 0
        // Uses the same two fields that equals compares, combined with multiplier 31, so equal
        // rooms always hash alike.
        result = 31 * result + (liveRoom?.hashCode() ?: 0)
        return result
    }
}
