/*
 * Keeps a global enabled switch and counts today's video shares sent as URLs, leaving out Message
 * shares and events without a timestamp.
 */
package app.feed

import android.text.format.DateUtils

object ActivationFlag {

    @JvmField
    var enabled = false

    @JvmStatic
    fun countTodayVideoShares(): Int {
        var videoShares = 0
        for (event in SharePlatformStore.loadShareHistory()) {
            // Stops scanning once four are counted, so the result is never more than 4.
            if (videoShares > 3) break
            if (event.type != "video") continue
            if (event.share_form != ShareForm.URL) continue
            if (event.key == SharePlatform.Message) continue
            if (event.timestamp == null) continue
            if (DateUtils.isToday(event.timestamp!!)) videoShares++
        }
        return videoShares
    }

}
