/*
 * Decides whether the long-text bubble, entry 2 of the bubble map, should be shown. It keeps a
 * per-bubble click flag, show count and last-show time in a Keva repo. onStateUpdate sets
 * shouldShow from the new info and that stored history. consume then shows the bubble through the
 * callback's onItemChanged and records the show. onTextEvent records a pendant click.
 */
package app.feed

import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import java.util.concurrent.TimeUnit

class LongBubbleStrategy : AbstractClickInterceptor() {
    @JvmField
    var shouldShow = false
    @JvmField
    var info: BubbleInfo? = null
    @JvmField
    var repo: Keva = KevaImpl.getRepo("StaticPendantLongBubble", 0)
    @JvmField
    var firstShow = false

    /**
     * Repo keys are the bubble id's string plus a suffix. With no info, the prefix is "null".
     */
    private val isClicked: Boolean
        get() = repo.getBoolean(info?.bubbleId.toString() + "_pendant_is_click", false)

    private val showNum: Int
        get() = repo.getInt(info?.bubbleId.toString() + "_bubble_show_num", 0)

    override fun onTextEvent(text: String?) {
        if ("CLICK_STATIC_PENDANT" == text && info != null)
            repo.storeBoolean(info?.bubbleId.toString() + "_pendant_is_click", true)
    }

    // 气泡更新时更新气泡的显示策略，判断是否可显示
    override fun onStateUpdate(map: HashMap<Int, BubbleInfo>) {
        val bubbleInfo = map[2]
        info = bubbleInfo
        if (bubbleInfo?.longContent.isNullOrEmpty()) {
            shouldShow = false
            return
        }

        info?.let {
            // A non-positive showAgainTime always shows the bubble and sets firstShow, so consume
            // skips its click check.
            if (it.showAgainTime <= 0) {
                shouldShow = true
                firstShow = true
                return
            }
            firstShow = false
            val showNum = showNum
            val isClick = isClicked

            val showAgainTime = it.showAgainTime
            val totalTimes = it.totalTimes
            // The checks run in this order. A bubble never shown is shown. A clicked one is
            // hidden, and so is one shown totalTimes or more. Otherwise it shows only if more than
            // showAgainTime days have passed since the last show. For example, with showAgainTime
            // 3, a show 2 days ago gives false and one 4 days ago gives true.
            if (showNum == 0) {
                shouldShow = true
            } else if (isClick) {
                shouldShow = false
            } else if (showNum >= totalTimes) {
                shouldShow = false
            } else {
                val cur = System.currentTimeMillis()
                val last = repo.getLong(info?.bubbleId.toString() + "_bubble_last_show_time", 0)
                shouldShow = cur - last > TimeUnit.DAYS.toMillis(showAgainTime.toLong())
            }
        }
    }

    /**
     * Passes the current info to the callback's onItemHide and always reports the event as
     * intercepted.
     */
    override fun shouldIntercept(callback: PendantViewCallback?): Boolean {
        info?.let {
            callback?.onItemHide(it)
        }
        return true
    }

    // 按照显示策略要求显示气泡
    override fun consume(callback: PendantViewCallback?, vv: Int): Boolean {
        var isConsume = false
        info?.let { info ->
            val showNum = showNum
            // A click recorded after onStateUpdate still suppresses the show, unless this is a
            // first show.
            if (!firstShow && showNum != 0 && isClicked) {
                shouldShow = false
                return false
            }
            if (shouldShow) {
                // While vv is below showTimeVv, nothing is consumed and shouldShow stays set, so a
                // later call can still show the bubble.
                if (vv < info.showTimeVv) {
                    isConsume = false
                } else {
                    if (callback?.isShowing == true) {
                        isConsume = false
                    } else {
                        callback?.onItemChanged(
                            info.longContent,
                            "warmup_long_inform",
                            info
                        )
                        // The count is re-read from the repo and incremented, and the time is
                        // stamped. Clearing shouldShow then limits each state update to at most
                        // one show.
                        val num = this.showNum
                        repo.storeInt(this.info?.bubbleId.toString() + "_bubble_show_num", num + 1)
                        repo.storeLong(
                            this.info?.bubbleId.toString() + "_bubble_last_show_time",
                            System.currentTimeMillis()
                        )
                        shouldShow = false
                        isConsume = true

                        // The touch point is reported only when its name passes the check, with -1
                        // and "" standing in for a missing plan id or extra info.
                        if (TouchPointChecker.isValid(info.touchPointName)) {
                            PendantEventReporter.reportTouchPointShow(
                                info.touchPointId,
                                info.touchPointName,
                                info.launchPlanId ?: -1,
                                info.extraInfo ?: "",
                                info.bubbleType
                            )
                        }
                    }
                }
            }
        }
        return isConsume
    }
}
