/*
 * Turns a key-value parameter map into a FollowRecord. Every value is turned into text, and the
 * record is labelled either with the caller's string or with a name mapped from the numeric "from"
 * entry. Any failure during the conversion returns null instead of throwing.
 */
package app.feed

object EnterFromUtils {
    fun buildEvent(params: MapReader, s: String?): FollowRecord? {
        return try {
            // String templates turn a null value into the text "null".
            val pairs = params.toMap().map { entry -> Pair(entry.key, "${entry.value}") }
            val paramMap = MapUtils.fromPairs(pairs)
            // A missing user_id throws here. A non-numeric action_time also throws. Both end in
            // the catch, which returns null.
            val uid = paramMap["user_id"]!!
            val time = (paramMap["action_time"]?.toLong()) ?: -1L
            val flag = paramMap["from_local"] == "1"
            val finalLabel = if (s.isNullOrEmpty()) mapFromToName(paramMap) else s
            FollowRecord(uid, time, paramMap, finalLabel, 0, flag, 0, 16 or 64)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun mapFromToName(map: Map<String, String>): String {
        val fromStr = map["from"]
        // A missing "from" gives null, which falls to else and returns "null". A non-numeric value
        // throws NumberFormatException, which buildEvent catches. An unlisted code such as 5
        // returns "5".
        val code = fromStr?.toInt()
        when (code) {
            0 -> return "default"
            13 -> return "homepage_hot"
            27 -> return "homepage_follow"
            19 -> return "others_homepage"
            31 -> return "personal_homepage"
            18 -> return "video_detail"
            8 -> return "notification_page"
            3 -> return "find_friends_page"
            34 -> return "following_list"
            10 -> return "other_following_list"
            9 -> return "follower_list"
            11 -> return "other_follower_list"
            20 -> return "recommend_follow"
            21 -> return "expose_share"
            else -> return code.toString()
        }
    }
}
