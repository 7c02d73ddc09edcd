/*
 * Builds small configuration maps for a video player, returning null for every query whose key is
 * null. The getMap-style methods report playback state, such as ad versus regular content,
 * background status, the volume ratio against the AudioHelper baseline and loudness values read
 * from the stored audio config. getMapWithFlag also runs a chain of gates on each block event.
 * These gates cover network state, stored counters and frequency rules, and when every gate
 * passes, DataSaverSheetTask is posted to the main thread. The block time it stores afterwards is
 * what the next call compares against, so the order of calls matters: the first gate depends on
 * the time written by the call before.
 */
package app.feed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.bytedance.keva.KevaImpl
import com.ss.android.ugc.aweme.masklayer.datasaver.frequencycontrol.DataSaverFrequencyControlRules
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.json.JSONObject

/**
 * Every answer comes from audioHelper or from shared singletons such as DataSaverStore,
 * DataSaverManager and ActivityTracker, so one instance holds no state of its own between calls.
 */
class DataSaverInfoProvider(
    val audioHelper: AudioHelper
) : PlayerConfigSource{
    /**
     * Returns true unconditionally, whatever the player or data saver state.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * content_type is "Ads" when audioHelper.isAd(key) is true and "Vod" otherwise. status is
     * fixed at 2, the same value getMapWithJson uses while the app is in the foreground.
     */
    override fun getMap(key: String?): HashMap<String, Any>? {
        if (key != null) {
            return     hashMapOf<String, Any>("content_type" to if (audioHelper.isAd(key)) "Ads" else "Vod",
                "status" to 2
            )
        }
        return null
    }

    /**
     * subKey does not change the returned map; it is only logged as text under "error" before the
     * economy mode is returned.
     */
    override fun getMapWithInt(key: String?, subKey: Int): HashMap<String, Any>? {
        if (key != null) {
            FeedbackRecorder.record("error",subKey.toString())
            return     hashMapOf<String, Any>("traffic_economy_mode" to audioHelper.getEconomyMode())
        }
        return null
    }

    override fun getMapWithJson(key: String?, subKey: JSONObject?): HashMap<String, Any>? {
        if (key != null) {
            // status is 3 in the background and 2 otherwise. volume_change is the current ratio
            // minus the baseline, and both volume values are sent as strings.
            if (ActivityTracker.background) {
                // The ratio is read once per branch, so volume_change and volume_level in one map
                // always come from the same reading.
                val volumeRatio = AudioVolumeHelper.getVolumeRatio()
               return hashMapOf<String, Any>(
                    "volume_change" to (volumeRatio - audioHelper.getVolumeBaseline()).toString(),
                    "volume_level" to volumeRatio.toString(),
                    "status" to 3)
            } else {
                val volumeRatio = AudioVolumeHelper.getVolumeRatio()
              return  hashMapOf<String, Any>(
                    "volume_change" to (volumeRatio - audioHelper.getVolumeBaseline()).toString(),
                    "volume_level" to volumeRatio.toString(),
                    "status" to 2)
            }

        }
        return null
    }

    /**
     * Any non-null key gets the same two-entry map and a "block" record, whether or not the gates
     * below post the sheet; the gating is a side effect of the call.
     */
    override fun getMapWithFlag(key: String?, flag: Boolean): HashMap<String, Any>? {
        if (key != null) {
            // Gating runs only when lazyValue.value is 0; otherwise last_time_of_block is not
            // updated either.
            if (DataSaverApp.lazyValue.value==0) {
                // TimeOffset is added here and to every other clock read below, so all comparisons
                // against stored times use the same offset-adjusted clock. Example: last block at
                // 1,000,000 and now at 1,050,000 gives 50,000 ms, which is within the minute, so
                // gating continues.
                val now = System.currentTimeMillis() + TimeOffset.getTimestamp()
                DataSaverStore()
                // Each return@block only leaves this labelled block, skipping the post at the end,
                // while setLastTimeOfBlock below still runs.
                run block@{
                    // the data saver sheet is only considered when blocks follow each other within a minute
                    if (now - DataSaverStore.repo.getLong("last_time_of_block", 0L) > 60 * 1000) {
                        return@block
                    }
                    // The stored frequency value (1 when the config has none) is written before
                    // any later gate can return, so it is refreshed on every consecutive block
                    // while data saver mode is off.
                    if (!DataSaverManager.isDataSaverMode()) {
                        DataSaverFrequency.repo.storeInt("key_data_saver_frequency_server_exp",
                            LayeredConfigManager.getInt(true,
                                "data_saver_frequency_server", 1))
                    }
                    // Wi-Fi alone does not stop the sheet; it stops it only when
                    // data_saver_wifi_avoid is true.
                    if (ConfigUtils.isWifiConnected() && LayeredConfigManager.getBoolean(true,
                            "data_saver_wifi_avoid", false)) {
                        return@block
                    }
                    if (!DataSaverContainerGate.isContainerEnabled() || StringFilterHolder.matches( "data_saver")) {
                        return@block
                    }
                    val store = DataSaverStore()
                    val checkTime = System.currentTimeMillis() + TimeOffset.getTimestamp()
                    // Frequency 1 sets limit, 2 sets isOne and 3 sets isTwo; any other value
                    // leaves all three false. The getter is called three times, so each flag
                    // reflects its own read.
                    val limit = GuideSheetFrequency.getGuideSheetFrequency() == 1
                    val isOne = GuideSheetFrequency.getGuideSheetFrequency() == 2
                    val isTwo = GuideSheetFrequency.getGuideSheetFrequency() == 3
                    val creatTime = BootLogger.processStartTime()
                    NetworkState.instance.refresh(AppEnvironmentHolder.getApplication())
                    val isConnected = NetworkState.instance.isConnected()
                    // time since app start, measured on the uptime clock
                    val now3 = SystemClock.uptimeMillis() - creatTime
                    // b is true within the first minute since process start when the frequency is
                    // 1 or 3. Example: start at uptime 10,000 and now at 50,000 gives 40,000 ms,
                    // which is under 60,000.
                    val b = now3 < 60  * 1000 && (limit || isTwo)
                    // && binds tighter than ||, so the block ends either when the network is
                    // connected and b holds, or whenever data saver mode is already on.
                    if (isConnected && b || DataSaverManager.isDataSaverMode()) {
                        return@block
                    }
                    // A matched frequency selects the server-rule path below; otherwise the fixed
                    // thresholds in the else branch apply.
                    if (DataSaverFrequency.isFrequencyMatched()) {
                        // Parsed rules are cached in DataSaverRulesTask.rules, so the keva string
                        // is read and parsed only while that cache is null.
                        if (DataSaverRulesTask.rules == null) {
                            val STRING = KevaImpl.getRepo("data_saver_keva", 0)
                                .getString("key_frequency_response_name", "")
                            // built-in rules are used when no server response is stored
                            val parsedRules = JsonHelper.fromJson(
                                STRING.ifEmpty {
                                    "{\n    \"frequency_control_rules\":{\n        \"rules\":[\n            {\n                \"rule_name\":\"BlockPreCondition\",\n                \"rule_type\":[\n                    4\n                ],\n                \"pre_conditions\":{\n                    \"conditions\":[\n                        {\n                            \"name\":\"BlockPreCondition\",\n                            \"type\":2,\n                            \"fixed_interval\":{\n                                \"duration\":1,\n                                \"unit\":2,\n                                \"lower_bound\":2,\n                                \"upper_bound\":2\n                            }\n                        }\n                    ]\n                }\n            },\n            {\n                \"rule_name\":\"DataSaverOperationInterval\",\n                \"rule_type\":[\n                    1\n                ],\n                \"fixed_interval\":{\n                    \"duration\":7,\n                    \"unit\":4,\n                    \"upper_bound\":1\n                },\n                \"pre_conditions\":{\n                    \"conditions\":[\n                        {\n                            \"name\":\"DataSaverSwitchStatus\",\n                            \"type\":1,\n                            \"boolean_val\":false\n                        }\n                    ]\n                }\n            },\n            {\n                \"rule_name\":\"CoolingPeriod\",\n                \"rule_type\":[\n                    3\n                ],\n                \"dynamic_interval\":[\n                    {\n                        \"duration\":2,\n                        \"unit\":4,\n                        \"upper_bound\":1\n                    },\n                    {\n                        \"duration\":5,\n                        \"unit\":4,\n                        \"upper_bound\":1\n                    },\n                    {\n                        \"duration\":7,\n                        \"unit\":4,\n                        \"upper_bound\":1\n                    },\n                    {\n                        \"duration\":14,\n                        \"unit\":4,\n                        \"upper_bound\":1\n                    },\n                    {\n                        \"duration\":28,\n                        \"unit\":4,\n                        \"upper_bound\":1\n                    }\n                ]\n            },\n            {\n                \"rule_name\":\"TimesAndIntervalInOneDay\",\n                \"rule_type\":[\n                    1,\n                    2\n                ],\n                \"fixed_interval\":{\n                    \"duration\":1,\n                    \"unit\":4,\n                    \"upper_bound\":2\n                },\n                \"minimum_interval\":{\n                    \"duration\":20,\n                    \"unit\":2,\n                    \"upper_bound\":2\n                }\n            },\n            {\n                \"rule_name\":\"FrequentPopupIntervalInOneDay\",\n                \"rule_type\":[\n                    1\n                ],\n                \"fixed_interval\":{\n                    \"duration\":14,\n                    \"unit\":4,\n                    \"upper_bound\":2\n                },\n                \"pre_conditions\":{\n                    \"conditions\":[\n                        {\n                            \"name\":\"PopupTimesInOneDay\",\n                            \"type\":2,\n                            \"fixed_interval\":{\n                                \"duration\":1,\n                                \"unit\":4,\n                                \"lower_bound\":2\n                            }\n                        },\n                        {\n                            \"name\":\"DataSaverSwitchStatus\",\n                            \"type\":1,\n                            \"boolean_val\":false\n                        }\n                    ]\n                }\n            }\n        ]\n    },\n    \"statistics\":{\n        \"last_pop_up_time\":0,\n        \"total_counts\":0\n    },\n    \"status_code\":0,\n    \"status_msg\":\"success\"\n}"
                                },
                                DataSaverFrequencyControlRules::class.java
                            )
                            // A null parse result is stored too, which leaves the cache null, so
                            // the next call parses again.
                            DataSaverRulesTask.rules = parsedRules
                            if (parsedRules != null) {
                                val frequencyControlStatistics = parsedRules.frequencyControlStatistics
                                if (frequencyControlStatistics != null) {
                                    // keep the larger of the stored and the local popup statistics
                                    DataSaverStore()
                                    // Each statistic becomes the larger of the server value and
                                    // the local value. Example: lastPopUpTime 5,000 against a
                                    // local last show at 7,000 gives 7,000.
                                    val lastPopUpTime = frequencyControlStatistics.lastPopUpTime
                                    val lastShowTime = DataSaverStore.getLastShowTime()
                                    frequencyControlStatistics.lastPopUpTime =
                                        if (lastPopUpTime < lastShowTime) lastShowTime else lastPopUpTime
                                    val totalCounts = frequencyControlStatistics.totalCounts
                                    val showCount = DataSaverStore.getShowCount()
                                    frequencyControlStatistics.totalCounts =
                                        if (totalCounts < showCount) showCount else totalCounts
                                    // Writing the merged values back keeps DataSaverStore and the
                                    // cached rules in agreement for the rule checks below.
                                    DataSaverStore.setLastShowTime(frequencyControlStatistics.lastPopUpTime)
                                    DataSaverStore.setShowCount(frequencyControlStatistics.totalCounts)
                                }
                            }
                        }
                        val rules = DataSaverRulesTask.rules
                        val frequencyControlRules = rules?.frequencyControlRules
                        if (rules == null || frequencyControlRules == null) {
                            return@block
                        }
                        val frequencyControlStatistics = rules.frequencyControlStatistics
                        // The block ends when statistics exist, the response-success flag in keva
                        // is not set, and both lastPopUpTime and totalCounts are zero.
                        if (frequencyControlStatistics != null && !KevaImpl.getRepo("data_saver_keva", 0)
                                .getBoolean("key_frequency_response_success_name", false)
                            && frequencyControlStatistics.lastPopUpTime == 0L && frequencyControlStatistics.totalCounts == 0) {
                            return@block
                        }
                        // startTime is set once per evaluation, and each rule below measures
                        // elapsed time against this one value.
                        DataSaverTimeUtil.startTime = (System.currentTimeMillis()
                                + TimeOffset.getTimestamp())
                        val ruleList = frequencyControlRules.ruleList
                        if (ruleList != null) {
                            // allowed turns false if any rule reaches the end of its when branch
                            // without a continue; a single such rule is enough to stop the sheet.
                            var allowed = true
                            // every rule that matches forbids the popup
                            for (rule in ruleList) {
                                // In each branch, continue means the rule does not apply. Rule
                                // names that are not listed always continue.
                                when (rule.ruleName) {
                                    DataSaverRule.DATA_SAVER_OPERATION_INTERVAL.label -> {
                                        val conditionList = rule.preConditions?.conditionList ?: continue
                                        // Only the first condition is checked. It must carry the
                                        // switch-status name, and matchesDataSaverMode must accept
                                        // its booleanVal.
                                        val dataSaverSwitchStatusCondition = conditionList[0]
                                        if (dataSaverSwitchStatusCondition.name != DataSaverRule.DATA_SAVER_SWITCH_STATUS.label
                                            || !DataSaverTimeUtil.matchesDataSaverMode(dataSaverSwitchStatusCondition.booleanVal)
                                        ) {
                                            continue
                                        }
                                        val fixedInterval = rule.fixedInterval
                                        // The rule forbids the sheet while the time since the last
                                        // use is shorter than duration × unitToMillis(timeUnit).
                                        // Example: duration 7 with a unit of 1,000 ms gives 7,000
                                        // ms, so a last use 3,000 ms ago forbids it.
                                        if (fixedInterval == null || DataSaverTimeUtil.startTime - DataSaverStore.getLastUseTime() >= fixedInterval.duration * DataSaverTimeUtil.unitToMillis(fixedInterval.timeUnit)) {
                                            continue
                                        }
                                    }
                                    DataSaverRule.COOLING_PERIOD.label -> {
                                        // The cooling period applies only when isFrequencyThree is
                                        // true.
                                        if(!DataSaverFrequency.isFrequencyThree()){
                                            continue
                                        }
                                        val dynamicInterval = rule.dynamicInterval
                                        // timeCache is filled only once, while empty. Key 0 maps
                                        // to 0 and key i+1 maps to the i-th interval in ms, so
                                        // five intervals give keys 0 to 5. It is shared across
                                        // calls and is never rebuilt from newer rules.
                                        if (dynamicInterval != null && DataSaverTimeUtil.timeCache.isEmpty() && dynamicInterval.isNotEmpty()) {
                                            DataSaverTimeUtil.timeCache[0] = 0L
                                            var index = 0
                                            for (interval in dynamicInterval) {
                                                DataSaverTimeUtil.timeCache[index + 1] =
                                                    (interval.duration * DataSaverTimeUtil.unitToMillis(
                                                        interval.timeUnit
                                                    ))
                                                index++
                                            }
                                        }
                                        if (DataSaverTimeUtil.timeCache.isEmpty()) {
                                            continue
                                        }
                                        val lastShowTime = DataSaverStore.getLastShowTime()
                                        DataSaverStore.isLastShowBanner()
                                        var showCount = DataSaverStore.getShowCount()
                                        // showCount is clamped to the highest key. With keys 0 to
                                        // 5, a showCount of 7 uses key 5, the longest interval.
                                        val maxIndex = DataSaverTimeUtil.timeCache.size - 1
                                        if (showCount > maxIndex) {
                                            showCount = maxIndex
                                        }
                                        // A showCount of 0 gives a threshold of 0, so the rule
                                        // continues unless lastShowTime lies after startTime.
                                        val l = if (DataSaverTimeUtil.timeCache.containsKey(showCount)) {
                                            DataSaverTimeUtil.timeCache[showCount] ?: 0L
                                        } else {
                                            0L
                                        }
                                        // The sheet stays forbidden only while the time since the
                                        // last show is below the interval for the current show
                                        // count.
                                        if (DataSaverTimeUtil.startTime - lastShowTime >= l) {
                                            continue
                                        }
                                    }
                                    DataSaverRule.TIMES_AND_INTERVAL_IN_ONE_DAY.label -> {
                                        // This rule applies only when isFrequencyTwo is true.
                                        if(!DataSaverFrequency.isFrequencyTwo()){
                                            continue
                                        }
                                        val fixedInterval = rule.fixedInterval
                                        // The rule forbids the sheet when today's counter has
                                        // reached upperBound, or when it is below the cap but the
                                        // last show was within the minimum interval. Example:
                                        // upperBound 2 and a count of 2 forbid it, and so does a
                                        // count of 1 with a show 5 minutes ago against a 20-minute
                                        // minimum.
                                        if (fixedInterval == null || DataSaverStore.repo.getInt(DayKeyUtil.getTodayKey(), 0) < fixedInterval.upperBound) {
                                            val minimumInterval = rule.minimumInterval
                                            if (minimumInterval == null || DataSaverTimeUtil.startTime - DataSaverStore.getLastShowTime() > minimumInterval.duration * DataSaverTimeUtil.unitToMillis(
                                                    minimumInterval.timeUnit
                                                )
                                            ) {
                                                continue
                                            }
                                        }
                                    }
                                    // Like the previous rule, this one is skipped unless
                                    // isFrequencyTwo is true.
                                    DataSaverRule.FREQUENT_POPUP_INTERVAL_IN_ONE_DAY.label -> {
                                        if(!DataSaverFrequency.isFrequencyTwo()){
                                            continue
                                        }
                                        val conditionList = rule.preConditions?.conditionList ?: continue
                                        // Both flags must end up true. If the switch-status
                                        // condition appears more than once, the last one decides
                                        // switchMatches.
                                        var hasPopupToday = false
                                        var switchMatches = false
                                        for (j in 0 until conditionList.size) {
                                            val name = conditionList[j].name
                                            if (name == DataSaverRule.DATA_SAVER_SWITCH_STATUS.label) {
                                                switchMatches =
                                                    DataSaverTimeUtil.matchesDataSaverMode(conditionList[j].booleanVal)
                                            } else if (name == DataSaverRule.POPUP_TIMES_IN_ONE_DAY.label && conditionList[j].fixedInterval != null && DataSaverStore.getTwoBannerOneDay() > 0) {
                                                hasPopupToday = true
                                            }
                                        }
                                        if (!switchMatches || !hasPopupToday) {
                                            continue
                                        }
                                        val fixedInterval = rule.fixedInterval
                                        // The rule forbids the sheet while the time since the last
                                        // show is at most duration × unitToMillis(timeUnit).
                                        if (fixedInterval == null || DataSaverTimeUtil.startTime - DataSaverStore.getLastShowTime() > fixedInterval.duration * DataSaverTimeUtil.unitToMillis(
                                                fixedInterval.timeUnit
                                            )
                                        ) {
                                            continue
                                        }
                                    }
                                    else -> continue
                                }
                                // This line is reached only by rules whose branch did not
                                // continue.
                                allowed = false
                            }
                            if (!allowed) {
                                return@block
                            }
                        }
                    } else {
                        // at most one popup within seven days of the last use
                        if (checkTime - DataSaverStore.getLastUseTime() <= 604800000L) {
                            return@block
                        }
                        // When the frequency is neither 2 nor 3, the two-banner counter and the
                        // daily limits decide. Otherwise the timestamp ladder in the else branch
                        // decides.
                        if(!isOne && !isTwo){
                            DataSaverStore()
                            val current = System.currentTimeMillis() + TimeOffset.getTimestamp()
                            val twoBannerOneDay = DataSaverStore.getTwoBannerOneDay()
                            // A twoBannerOneDay of 0 passes, and any value other than 0 or 1 ends
                            // the block. With 1, more than 14 days (1,209,600,000 ms) must have
                            // passed since the last show, unless is_limited_time_passed is already
                            // set.
                            if (twoBannerOneDay != 0) {
                                if (twoBannerOneDay != 1) {
                                    return@block
                                }
                                if (current - DataSaverStore.getLastShowTime() <= 1209600000L) {
                                    if (!DataSaverStore.repo.getBoolean("is_limited_time_passed", false)) {
                                        return@block
                                    }
                                } else {
                                    // Once this flag is set, later calls pass this gate even when
                                    // a newer show is less than 14 days old.
                                    DataSaverStore.setLimitedTimePassed(true)
                                }
                            }
                            // The sheet is also stopped by two shows today under the day key, or
                            // by a last show within 20 minutes (1,200,000 ms).
                            if (DataSaverStore.repo.getInt(DayKeyUtil.getTodayKey(), 0) >= 2
                                || current - DataSaverStore.getLastShowTime() <= 1200000L) {
                                return@block
                            }
                        } else {
                            val lastShowTime = DataSaverStore.getLastShowTime()
                            val lastShowBanner = DataSaverStore.isLastShowBanner()
                            var showCount = DataSaverStore.getShowCount()
                            // A banner last time shifts the index by 4, and the result is capped
                            // at 5. Example: showCount 1 after a banner gives 5, and showCount 3
                            // without one stays 3.
                            if (lastShowBanner) {
                                showCount += 4
                            }
                            if (showCount > 5) {
                                showCount = 5
                            }
                            // A missing key gives a threshold of 0, which stops nothing unless
                            // lastShowTime lies after checkTime.
                            val l = if (store.timestamps.containsKey(showCount)) {
                                store.timestamps[showCount] ?: 0L
                            } else {
                                0L
                            }
                            if (checkTime - lastShowTime < l) {
                                return@block
                            }
                        }
                    }
                    // The task is posted rather than run here, so the sheet starts on the main
                    // thread after this call has returned.
                    val mainLooper = Looper.getMainLooper()
                    Handler(mainLooper).post(DataSaverSheetTask.instance)
                }
                // The time is stored whether or not the sheet was posted, so the next block within
                // a minute passes the first gate.
                DataSaverStore.setLastTimeOfBlock(now)
            }
            // "block" is recorded for every non-null key, including when lazyValue.value is not 0.
            FeedbackRecorder.record("block", "")
         return    hashMapOf<String, Any>("traffic_economy_mode" to audioHelper.getEconomyMode(),
                "video_cache_use_ttnet" to true)
        }
        return null
    }

    /**
     * status is 3 while ActivityTracker.background is true and 2 otherwise.
     */
    override fun getBackupMap(key: String?): HashMap<String, Any>? {
        if (key != null) {
           // Uses the same background rule for status as getMapWithJson.
           return hashMapOf<String, Any>("status" to if (ActivityTracker.background) 3 else 2)
        }
        return null
    }

    /**
     * eco is the string "1" or "0", and is_new_user is 1 for a new user and 2 otherwise. These
     * entries are set before the try, so they are present even if it fails.
     */
    override fun getBackupMapWithFlag(key: String?, flag: Boolean): HashMap<String, Any>? {
        if (key != null) {
            var eco = if(DataSaverManager.isDataSaverMode()) "1" else "0"
            var tmpHashMap = hashMapOf<String, Any>(
                "is_new_user" to if(audioHelper.isNewUser()) 1 else 2,
                "status" to 1,
                "eco" to eco)

            // Any Throwable in this block is swallowed. Entries put before the failure stay in the
            // map, so target can be present without peak or loudness when the audio config does
            // not parse as JSON.
            try {
                // US symbols with '.' as the separator keep the formatted text parseable by
                // toFloat whatever the device locale. Example: 0.12345 formats as "0.123", and the
                // -1.0 default formats as "-1".
                val decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
                decimalFormatSymbols.decimalSeparator = '.'
                val realCount = DecimalFormat.getNumberInstance(Locale.US)
                        // A failed cast throws here and lands in the catch below, which skips all
                        // the entries that follow in the try.
                        as? DecimalFormat ?: throw NullPointerException("")
                realCount.decimalFormatSymbols = decimalFormatSymbols
                realCount.applyPattern("#.###")
                tmpHashMap["target"] = LoudVolumeExperiment.volume
                // A missing peak or loudness key yields -1 through optDouble. use_ear_phone is 1
                // only when a headset is reported as connected.
                JSONObject(audioHelper.loadAudioConfig(key)).let { jsonObj ->
                    tmpHashMap["peak"] =
                        realCount.format(jsonObj.optDouble("peak", -1.0)).toFloat()
                    tmpHashMap["loudness"] =
                        realCount.format(jsonObj.optDouble("loudness", -1.0)).toFloat()
                    tmpHashMap["use_ear_phone"] =
                        if (AudioVolumeHelper.isHeadsetConnected(AppEnvironmentHolder.getApplication())) 1 else 0
                }
            } catch (e: Throwable) {
            }
            // texture_render is added outside the try, so it is present in every returned map.
            tmpHashMap["texture_render"] = if (VideoTextureRendererSwitch.enabled) 1.toInt() else 0.toInt()
         return   tmpHashMap
        }

        return null
    }

    /**
     * Like the other switches down to isAdaptiveBitrate, this returns true unconditionally.
     */
    override fun isBackupEnabled(): Boolean {
        return true
    }

    override fun isPreloadEnabled(): Boolean {
        return true
    }

    override fun isCacheEnabled(): Boolean {
        return true
    }

    override fun isHardwareDecode(): Boolean {
        return true
    }

    override fun isSoftwareFallback(): Boolean {
        return true
    }

    override fun isLowEndDevice(): Boolean {
        return true
    }

    override fun isPrerenderEnabled(): Boolean {
        return true
    }

    override fun isNetworkAware(): Boolean {
        return true
    }

    override fun isAdaptiveBitrate(): Boolean {
         return true
    }

    /**
     * Always VIDEO, never null, despite the nullable return type.
     */
    override fun getPlayerExperiment(): PlayerExperimentMediaType? {
        return PlayerExperimentMediaType.VIDEO
    }

    /**
     * Always DEFAULT, never null, despite the nullable return type.
     */
    override fun getSimPlayerConfig(): SimPlayerFeedType? {
        return SimPlayerFeedType.DEFAULT
    }
}
