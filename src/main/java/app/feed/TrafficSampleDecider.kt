/*
 * Decides whether this device falls in the traffic sample by comparing a persisted per-device
 * value with the configured threshold.
 */
package app.feed

import kotlin.random.Random

object TrafficSampleDecider {
    fun isSampled(): Boolean {
        if (!DataSaveSendMobSetting.getSetting().enable) {
            return false
        }

        var threshold = DataSaveSendMobSetting.getSetting().threshold
        if (AppLogDegradeSettings.isDegradeEnabled()) {
            val region = RegionHelper.getRegion()
            // With degradation on, any non-empty region except "ng" gets a threshold of 0.1.
            if (region.isNotEmpty() && !region.lowercase().equals("ng")) {
                threshold = 0.1f
            }
        }

        var sampleValue = TrafficSp.samplingValue.get() as Float
        var r = Random
        // -1 marks an unset value. A draw from 0.0 to 0.9 in steps of 0.1 is stored and reused
        // later, so a stored 0.1 passes a 0.1 threshold.
        if (sampleValue == -1.0f) {
            sampleValue = (r.nextInt(10) / 10.0f)
            TrafficSp.samplingValue.set(sampleValue)
        }

        Thread.currentThread().name
        return sampleValue <= threshold
    }
}
