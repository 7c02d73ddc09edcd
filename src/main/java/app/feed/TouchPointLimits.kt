/*
 * Reads display settings from a touch point's normalPendant and decides whether it may be shown,
 * returning "" or 0 where the pendant or a field is missing. Three checks (close limit, frequency
 * and daily count) each store their answer in a pair of fields on this object. After the first
 * call, later calls return that stored answer until the matching public ...Checked flag is set
 * back to false. checkCloseLimit also pushes the pendant's close-limit settings into
 * FrequencyConfigHolder.service and clears an expired block time from KevaCacheManager.
 */
package app.feed

import android.net.Uri
import android.os.SystemClock
import java.util.ArrayList

object TouchPointLimits {
    /**
     * Each ...Allowed field holds the last answer of its check and is read only while the matching
     * ...Checked flag is true.
     */
    private var limitAllowed: Boolean = true
    var limitChecked: Boolean = false
    private var cachedCount: Int = -1
    var frequencyChecked: Boolean = false
    private var frequencyAllowed: Boolean = true
    var dailyChecked: Boolean = false
    private var dailyAllowed: Boolean = true

    @JvmStatic
    fun getEventKeyword(touchPoint: Pendant?): String {
        // Uri.getQueryParameter throws on links that are not hierarchical; any such failure gives
        // "" instead of an exception.
        return try {
            val link = touchPoint?.normalPendant?.normalJumpLink ?: ""
            val param = Uri.parse(link).getQueryParameter("event_keyword")
            param ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getActivityName(touchPoint: Pendant?, widgetName: String?): String {
        // The pendant's activity id, or "" when the pendant or the id is missing.
        return if (touchPoint?.normalPendant?.activityId == null) ""
        else touchPoint.normalPendant!!.activityId
    }

    /**
     * Keeps tasks of the given type with a positive time, ordered by ActivityTaskTimeComparator. Null or
     * empty input gives a new empty list.
     */
    @JvmStatic
    fun filterSortByType(taskList: List<TouchPointActivityTask>?, type: Int): List<TouchPointActivityTask> {
        val filtered = ArrayList<TouchPointActivityTask>()
        if (taskList == null || taskList.isEmpty()) return filtered
        for (task in taskList) {
            if (task.taskType == type && task.time > 0) {
                filtered.add(task)
            }
        }
        val sorted = CollectionReadUtils.sort<TouchPointActivityTask>(filtered, ActivityTaskTimeComparator<TouchPointActivityTask>())
        return ArrayList(sorted)
    }

    /**
     * With useCache false, the check always runs again and overwrites the stored answer; with
     * useCache true, it reuses that answer once any call has produced it.
     */
    @JvmStatic
    fun checkFrequency(touchPoint: Pendant?, useCache: Boolean): Boolean {
        val checkTime = SystemClock.elapsedRealtime()
        if (useCache && frequencyChecked) {
            return frequencyAllowed
        }

        val maxCount = touchPoint?.normalPendant?.showTimes ?: 0

        frequencyChecked = true
        val repo = FrequencyConfig.getShownCount()
        // Passes while the shown count is below showTimes. With showTimes 3, counts 0 to 2 pass.
        // A missing showTimes counts as 0.
        frequencyAllowed = repo < maxCount
        return frequencyAllowed
    }

    @JvmStatic
    fun getExtraString1(touchPoint: Pendant?): String {
        return touchPoint?.normalPendant?.extraString ?: ""
    }

    @JvmStatic
    fun getPendantPic(touchPoint: Pendant?): String {
        return touchPoint?.normalPendant?.pendantPic ?: ""
    }

    @JvmStatic
    fun getPendantShrinkPic(touchPoint: Pendant?): String {
        return touchPoint?.normalPendant?.pendantShrinkPic ?: ""
    }

    /**
     * The look of the pendant's shrunk (mini) state, handed to the view with shrinkAfter and
     * miniPendantClosable: its shrink picture, or "" without one.
     */
    @JvmStatic
    fun getStateKey(touchPoint: Pendant?): String = getPendantShrinkPic(touchPoint)

    /** The page the touch point opens: its jump link, or "" without one. */
    @JvmStatic
    fun resolveUrl(touchPoint: Pendant?): String {
        return touchPoint?.normalPendant?.normalJumpLink ?: ""
    }

    /** The touch point's id, which the view callback enables types by; 0 without a pendant. */
    @JvmStatic
    fun getPendantType(touchPoint: Pendant?): Int {
        return touchPoint?.normalPendant?.touchPointId ?: 0
    }

    @JvmStatic
    fun getDismissAfter(touchPoint: Pendant?): Int {
        return touchPoint?.normalPendant?.dismissAfter ?: 0
    }

    /**
     * Unlike checkFrequency, this returns the stored answer whenever one exists, so the settings
     * below reach the service only on the first uncached call.
     */
    @JvmStatic
    fun checkCloseLimit(touchPoint: Pendant?): Boolean {
        val checkTime = SystemClock.elapsedRealtime()
        if (limitChecked) {
            return limitAllowed
        }
        val daysWindow = touchPoint?.normalPendant?.closeFrequentLimit?.daysWindow ?: 0
        val maxClose = touchPoint?.normalPendant?.closeFrequentLimit?.maxClose ?: 0
        val daysNoShow = touchPoint?.normalPendant?.closeFrequentLimit?.daysNoShow ?: 0
        limitChecked = true
        
        val instance = FrequencyConfigHolder.service
        instance.daysWindow = daysWindow
        instance.maxClose = maxClose
        instance.daysNoShow = daysNoShow
        
        val kev = KevaCacheManager.instance
        val repoKey = FrequencyConfig.repoKey
        val limitKey = FrequencyConfig.limitKey
        // Block-until time on the same clock as getNowMillis, or -1 when none is stored.
        val time = kev.getLong(repoKey, limitKey, -1L)
        
        // A positive time that is still ahead of now blocks the touch point. Once now reaches that
        // time, the entry is reset to -1 so later checks skip this branch and allow.
        if (time > 0) {
            if (FrequencyConfig.getNowMillis() < time) {
                limitAllowed = false
                return false
            }
            kev.putLong(repoKey, limitKey, -1L)
        }
        
        limitAllowed = true
        return true
    }

    /**
     * Always cached, like checkCloseLimit. (repo + 1) <= maxCount holds exactly when repo <
     * maxCount, the same test checkFrequency makes on the same shown count.
     */
    @JvmStatic
    fun checkDailyLimit(touchPoint: Pendant?): Boolean {
        val checkTime = SystemClock.elapsedRealtime()
        if (dailyChecked) {
            return dailyAllowed
        }
        val maxCount = touchPoint?.normalPendant?.showTimes ?: 0
        
        dailyChecked = true
        val repo = FrequencyConfig.getShownCount()
        dailyAllowed = (repo + 1) <= maxCount
        return dailyAllowed
    }
}
