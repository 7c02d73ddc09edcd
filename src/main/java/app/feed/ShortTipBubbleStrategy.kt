/*
 * Decides whether the short tip bubble, entry 4 of the bubble map, should be shown. It keeps a
 * per-bubble click flag, show count and last-show time in a Keva repo. onStateUpdate sets
 * shouldShow from that history and from a list of wait days indexed by the show count. consume,
 * once vv reaches showTimeVv and the callback is not showing, counts and timestamps the show and
 * reports the touch point. onTextEvent records clicks.
 */
package app.feed

import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import java.util.concurrent.TimeUnit

class ShortTipBubbleStrategy : AbstractClickInterceptor() {
    @JvmField
    var shouldShow = false
    @JvmField
    var info: BubbleInfo? = null
    @JvmField
    var firstShow = false
    @JvmField
    var repo: Keva = KevaImpl.getRepo("StaticPendantShortTipBubble", 0)

    private val isClicked: Boolean
        get() = repo.getBoolean(info?.bubbleId.toString() + "_pendant_is_click", false)

    private val showNum: Int
        get() = repo.getInt(info?.bubbleId.toString() + "_bubble_show_num", 0)

    override fun onTextEvent(text: String?) {
        if ("CLICK_STATIC_PENDANT" == text && info != null)
            repo.storeBoolean(info?.bubbleId.toString() + "_pendant_is_click", true)
    }

    override fun onStateUpdate(map: HashMap<Int, BubbleInfo>) {
        info = map[4]
        if (info?.shortContent.isNullOrEmpty()) {
            shouldShow = false
            return
        }

        info?.let {
            val frequencies = it.showAgainFrequencyList
            // With no frequency list, the bubble is always shown and marked as a first show, so
            // consume skips its click check.
            if (frequencies.isNullOrEmpty()) {
                shouldShow = true
                firstShow = true
                return@let
            }
            firstShow = false

            val showNum = showNum
            val isClick = isClicked
            val totalTime = it.totalTimes

            // The checks run in this order: a bubble never shown is shown, a clicked one is
            // hidden, and one shown totalTimes or more is hidden.
            if (showNum == 0) {
                shouldShow = true
                return@let
            }
            if (isClick) {
                shouldShow = false
                return@let
            }
            if (showNum >= totalTime) {
                shouldShow = false
                return@let
            }
            // The wait comes from the entry for the shows made so far, at index showNum - 1, and
            // the last entry is reused past the end. For example, frequencies [1, 3, 7] and
            // showNum 5 give index 4, which is beyond the list, so the wait is 7 days.
            val currentIndex = showNum - 1
            val nextAgainTime = when {
                currentIndex >= frequencies.size -> {
                    frequencies[frequencies.size - 1]
                }
                currentIndex < 0 -> {
                    shouldShow = false
                    return@let
                }
                else -> {
                    frequencies[currentIndex]
                }
            }
            // A null or non-positive entry hides the bubble. Otherwise it shows only if more than
            // that many days have passed since the last show.
            if (nextAgainTime != null && nextAgainTime > 0) {
                val cur = System.currentTimeMillis()
                val last = repo.getLong(info?.bubbleId.toString() + "_bubble_last_show_time", 0)
                shouldShow = cur - last > TimeUnit.DAYS.toMillis(nextAgainTime.toLong())
            } else {
                shouldShow = false
            }
        }
    }

    /**
     * Passes the current info to the callback's onItemUpdate and always reports the event as
     * intercepted.
     */
    override fun shouldIntercept(callback: PendantViewCallback?): Boolean {
        info?.let {
            callback?.onItemUpdate(it)
        }
        return true
    }

    override fun consume(callback: PendantViewCallback?, vv: Int): Boolean {
        var isConsume = false
        info?.let { info ->
            if (shouldShow) {
                val showNum = showNum
                // A click recorded after onStateUpdate still suppresses the show, unless this is a
                // first show.
                if (!firstShow && showNum != 0 && isClicked) {
                    shouldShow = false
                    return false
                }

                // While vv is below showTimeVv, shouldShow stays set, so a later call can still
                // consume the bubble.
                if (vv < info.showTimeVv) {
                    isConsume = false
                } else {
                    if (callback?.isShowing == true) {
                        isConsume = false
                    } else {
                        // The count is incremented from the repo value and the time is stamped.
                        // Clearing shouldShow then allows one show per state update.
                        val num = this.showNum
                        repo.storeInt(this.info?.bubbleId.toString() + "_bubble_show_num", num + 1)
                        repo.storeLong(
                            this.info?.bubbleId.toString() + "_bubble_last_show_time",
                            System.currentTimeMillis()
                        )
                        shouldShow = false
                        isConsume = true

                        // The touch point is reported only when its name passes the check, with -1
                        // and "" standing in for missing values.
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
