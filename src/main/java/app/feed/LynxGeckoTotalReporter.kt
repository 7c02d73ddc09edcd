/*
 * Reports page view and preload results for Lynx template loads. It does so only while Forest is
 * enabled and only when the result timings contain gecko_total_start. The preload report names its
 * channel as gecko, build_in or an empty string.
 */
package app.feed

import java.util.Locale

class LynxGeckoTotalReporter : ReportHandler {

    override fun onReport(result: GeckoResource) {
        if (result.request.type != ResourceType.LYNX_TEMPLATE) {
            return
        }
        if (!ForestConfig.isForestEnabled()) {
            return
        }

        if (result.timings["gecko_total_start"] != null) {
            val reportUrl = result.request.url
            val curAppId = result.request.resourceParams.version
            ResourceUtils.reportPageView(reportUrl, curAppId)
        }

        if (result.timings["gecko_total_start"] != null) {
            val reportUrl = result.request.url
            val curAppId = result.request.resourceParams.version
            val container = result.loadType
            val channel = when {
                // A loadType of GECKO in any case gives gecko, and this check wins over the
                // built-in flag set by LynxFetchHandler.
                container?.lowercase(Locale.ROOT) == "gecko" -> "gecko"
                result.request.extras["key_use_build_in_template"] == true -> "build_in"
                else -> ""
            }
            // A reportAll result passes true in that argument; otherwise null goes there.
            if (result.reportAll) {
                ResourceUtils.reportPreload(
                    reportUrl,
                    curAppId,
                    channel,
                    result.success,
                    true,
                    result.durationMs
                )
            } else {
                ResourceUtils.reportPreload(
                    reportUrl,
                    curAppId,
                    channel,
                    result.success,
                    null,
                    result.durationMs
                )
            }
        }
    }
}
