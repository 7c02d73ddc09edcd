package app.feed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import java.text.SimpleDateFormat
import java.util.Date

class TrafficReporter(@JvmField val hub: TrafficCollector) {
    @JvmField
    var mode = 0

    @JvmField
    val databaseLazy: Lazy<Any> = lazy(_5Cf.`get$arr$`(809) as () -> Any)
    val database: TrafficDatabase get() = databaseLazy.value as TrafficDatabase
    @JvmField
    val reportIntervalLazy: Lazy<Any> = lazy(_5Cf.`get$arr$`(808) as () -> Any)
    val reportInterval: Long get() = (reportIntervalLazy.value as Number).toLong()
    @JvmField
    val workHandlerLazy: Lazy<Any> = lazy(LazyInitializer(this, 504) as () -> Any)
    val workHandler: Handler get() = workHandlerLazy.value as Handler
    @JvmField
    val uiHandlerLazy: Lazy<Any> = lazy(LazyInitializer(this, 503) as () -> Any)
    val uiHandler: Handler get() = uiHandlerLazy.value as Handler

    fun flushReport() {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        val simpleDateFormat = SimpleDateFormat("yyy-MM-dd")
        var currentReport = hub.report

        val cacheJson: String = if (TrafficEtPerformance.isAdvanced() && TrafficSp.isDBMigrateToKeva2()) {
            TrafficMonitorSp.getKeva()
        } else if (!TrafficEtPerformance.isAdvanced() && TrafficSp.isDBMigrateToKeva2()) {
            TrafficMonitorSp.getKeva()
        } else {
            val trafficDatabase = database
            System.currentTimeMillis()
            val db: SQLiteDatabase? = trafficDatabase.run { openDatabase(); database }
            var json = ""
            if (db != null) {
                val cursor: Cursor? = db.query("traffic", arrayOf("traffic_info"), "id=?", arrayOf("1"), null, null, null)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        json = cursor.getString(cursor.getColumnIndex("traffic_info"))
                    }
                    cursor.close()
                    System.currentTimeMillis()
                    Thread.currentThread().name
                }
            }
            json
        }

        // 数据库与 Keva 存储之间的迁移
        if (TrafficEtPerformance.isAdvanced() && !TrafficSp.isDBMigrateToKeva2()) {
            database.deleteTraffic()
            database.closeDatabase()
            TrafficSp.setDBMigrateToKeva(true)
        }

        if (!TrafficEtPerformance.isAdvanced() && TrafficSp.isDBMigrateToKeva2()) {
            TrafficMonitorSp.clearCacheJson()
            TrafficSp.setDBMigrateToKeva(false)
        }

        if (cacheJson.length > 0) {
            val cachedReport = try {
                AppGsonConverter.fromJson(cacheJson, TrafficReport::class.java)
            } catch (e: Exception) {
                TrafficReport()
            }

            AppGsonConverter.get().toJson(cachedReport)

            val createTime = cachedReport.createTime
            val consumeDate = simpleDateFormat.format(Date(createTime))
            if (consumeDate != simpleDateFormat.format(currentReport.createTime)) {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                logTrafficSnapshot(cachedReport)

                val totalMb = cachedReport.trafficType.totalTraffic / 1024.0f / 1024.0f
                val wifiMb = cachedReport.trafficType.wifiTraffic / 1024.0f / 1024.0f
                val videoMb = cachedReport.trafficScene.videoTraffic / 1024.0f / 1024.0f
                val pictureMb = cachedReport.trafficScene.pictureTraffic / 1024.0f / 1024.0f

                if (!(totalMb >= 5120.0f) && !(wifiMb >= 5120.0f) && !(videoMb >= 5120.0f) && !(pictureMb >= 5120.0f)) {
                    LayeredConfigManager.getInstance()
                    if (LayeredConfigManager.getBoolean(true, "tt_lite_traffic_et_optimize", false)) {
                        val params = HashMap<String, String>()
                        val trafficType = cachedReport.trafficType
                        params["total_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficType.totalTraffic)
                        params["wifi_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficType.wifiTraffic)
                        params["data_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficType.dataTraffic)
                        params["unknown_type_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficType.unknownTraffic)

                        val trafficScene = cachedReport.trafficScene
                        params["api_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.apiTraffic)
                        params["video_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.videoTraffic)
                        params["video_cache_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.videoCacheTraffic)
                        params["audio_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.audioTraffic)
                        params["picture_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.pictureTraffic)
                        params["gecko_download_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.geckoDownloadTraffic)
                        params["effect_download_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.effectDownloadTraffic)
                        params["video_download_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.videoDownloadTraffic)
                        params["video_upload_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.videoUploadTraffic)
                        params["live_play_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.livePlayTraffic)
                        params["unknown_scene_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.unknownTraffic)

                        val startUp = cachedReport.startUp
                        params["new_user_cold_start_traffic"] = TrafficSizeFormatter.formatMegabytes(startUp.newUserColdStartTraffic)
                        params["cold_start_traffic"] = TrafficSizeFormatter.formatMegabytes(startUp.coldStartTraffic)
                        params["warm_start_traffic"] = TrafficSizeFormatter.formatMegabytes(startUp.warmStartTraffic)

                        val typeRate = cachedReport.typeRate
                        params["total_traffic_count"] = typeRate.totalTrafficCount.toString()
                        params["wifi_traffic_count"] = typeRate.wifiTrafficCount.toString()
                        params["data_traffic_count"] = typeRate.dataTrafficCount.toString()
                        params["unknown_traffic_count"] = typeRate.unknownTrafficCount.toString()

                        val videoPlay = cachedReport.videoPlay
                        params["video_avg_traffic_value"] = videoPlay.getVideoPlayMb().toString()
                        params["data_saver_video_avg_traffic_value"] = videoPlay.getDataSaverVideoPlayMb().toString()

                        val oneMinCount = TrafficSp.getOneMinCount2()
                        val oneMinDivisor = (if (oneMinCount < 1) 1 else oneMinCount).toFloat()
                        val oneMinTotalMb = TrafficSp.getOneMinTotalTraffic2() / 1024.0f / 1024.0f
                        val oneMinVideoMb = TrafficSp.getOneMinVideoTraffic2() / 1024.0f / 1024.0f
                        val oneMin = oneMinTotalMb / oneMinDivisor
                        val oneMinVideo = oneMinVideoMb / oneMinDivisor

                        val threeMinCount = TrafficSp.getThreeMinCount2()
                        val threeMinDivisor = (if (threeMinCount < 1) 1 else threeMinCount).toFloat()
                        val threeMinTotalMb = trafficScene.totalTraffic / 1024.0f / 1024.0f
                        val threeMinVideo =
                            (trafficScene.videoTraffic + trafficScene.videoCacheTraffic) / 1024.0f / 1024.0f / threeMinDivisor
                        params["one_min"] = oneMin.toString()
                        params["one_min_video"] = oneMinVideo.toString()
                        params["three_min"] = (threeMinTotalMb / threeMinDivisor).toString()
                        params["three_min_video"] = threeMinVideo.toString()

                        val speed = cachedReport.speed
                        params["download_avg_speed"] = speed.getAverageDownloadSpeed().toString()
                        params["feed_api_avg_speed"] = speed.getAverageFeedApiSpeed().toString()
                        params["consume_date"] = consumeDate
                        AppLogEventTracker.logMap("traffic_monitor", params)

                        if (!TrafficSwitch.isPathTrafficDisabled()) {
                            val pathHighFreq = cachedReport.pathHighFreq
                            val trafficList = ArrayList<Float>()
                            val countList = ArrayList<Int>()
                            val pathList = ArrayList<String>()
                            for (entry in pathHighFreq.sortedEntries().take(10)) {
                                trafficList.add(entry.value.traffic / 1024.0f / 1024.0f)
                                countList.add(entry.value.requestCount)
                                pathList.add(entry.key)
                            }
                            val pathParams = HashMap<String, String>()
                            pathParams["path_traffic_list"] = trafficList.joinToString(",")
                            pathParams["request_count_list"] = countList.joinToString(",")
                            pathParams["path_list"] = pathList.joinToString(",")
                            pathParams["consume_date"] = consumeDate
                            AppLogEventTracker.logMap("path_traffic_monitor", pathParams)
                        }
                    } else {
                        val trafficType = cachedReport.trafficType
                        val typeParams = HashMap<String, String>()
                        typeParams["statement"] = "traffic_type"
                        typeParams["total_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficType.totalTraffic)
                        typeParams["wifi_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficType.wifiTraffic)
                        typeParams["data_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficType.dataTraffic)
                        typeParams["unknown_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficType.unknownTraffic)
                        typeParams["consume_date"] = consumeDate
                        AppLogEventTracker.logMap("traffic_performance", typeParams)

                        val trafficScene = cachedReport.trafficScene
                        val sceneParams = HashMap<String, String>()
                        sceneParams["statement"] = "traffic_scene"
                        sceneParams["total_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.totalTraffic)
                        sceneParams["api_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.apiTraffic)
                        sceneParams["video_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.videoTraffic)
                        sceneParams["video_cache_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.videoCacheTraffic)
                        sceneParams["audio_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.audioTraffic)
                        sceneParams["picture_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.pictureTraffic)
                        sceneParams["gecko_download_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.geckoDownloadTraffic)
                        sceneParams["effect_download_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.effectDownloadTraffic)
                        sceneParams["video_download_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.videoDownloadTraffic)
                        sceneParams["video_upload_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.videoUploadTraffic)
                        sceneParams["live_play_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.livePlayTraffic)
                        sceneParams["unknown_traffic"] = TrafficSizeFormatter.formatMegabytes(trafficScene.unknownTraffic)
                        sceneParams["consume_date"] = consumeDate
                        AppLogEventTracker.logMap("traffic_performance", sceneParams)

                        val startUp = cachedReport.startUp
                        val startUpParams = HashMap<String, String>()
                        startUpParams["statement"] = "traffic_start_up"
                        startUpParams["new_user_cold_start_traffic"] =
                            TrafficSizeFormatter.formatMegabytes(startUp.newUserColdStartTraffic)
                        startUpParams["cold_start_traffic"] = TrafficSizeFormatter.formatMegabytes(startUp.coldStartTraffic)
                        startUpParams["warm_start_traffic"] = TrafficSizeFormatter.formatMegabytes(startUp.warmStartTraffic)
                        startUpParams["consume_date"] = consumeDate
                        AppLogEventTracker.logMap("traffic_performance", startUpParams)

                        val typeRate = cachedReport.typeRate
                        val typeRateParams = HashMap<String, String>()
                        typeRateParams["statement"] = "traffic_type_rate"
                        typeRateParams["total_traffic_count"] = typeRate.totalTrafficCount.toString()
                        typeRateParams["wifi_traffic_count"] = typeRate.wifiTrafficCount.toString()
                        typeRateParams["data_traffic_count"] = typeRate.dataTrafficCount.toString()
                        typeRateParams["unknown_traffic_count"] = typeRate.unknownTrafficCount.toString()
                        typeRateParams["consume_date"] = consumeDate
                        AppLogEventTracker.logMap("traffic_performance", typeRateParams)

                        val pathHighFreq = cachedReport.pathHighFreq
                        if (!TrafficSwitch.isPathTrafficDisabled()) {
                            for (entry in pathHighFreq.sortedEntries().take(10)) {
                                val pathParams = HashMap<String, String>()
                                pathParams["statement"] = "traffic_path_req"
                                pathParams["path_traffic"] = TrafficSizeFormatter.formatMegabytes(entry.value.traffic)
                                pathParams["request_count"] = entry.value.requestCount.toString()
                                pathParams["path"] = entry.key
                                pathParams["consume_date"] = consumeDate
                                AppLogEventTracker.logMap("traffic_performance", pathParams)
                            }
                        }

                        val videoPlay = cachedReport.videoPlay
                        val videoPlayParams = HashMap<String, String>()
                        videoPlayParams["statement"] = "traffic_video_play"
                        videoPlayParams["video_avg_traffic"] = videoPlay.getVideoPlayMb().toString()
                        videoPlayParams["data_saver_video_avg_traffic"] = videoPlay.getDataSaverVideoPlayMb().toString()
                        videoPlayParams["consume_date"] = consumeDate
                        AppLogEventTracker.logMap("traffic_performance", videoPlayParams)

                        val speed = cachedReport.speed
                        val speedParams = HashMap<String, String>()
                        speedParams["statement"] = "traffic_speed"
                        speedParams["download_avg_speed"] = speed.getAverageDownloadSpeed().toString()
                        speedParams["feed_api_avg_speed"] = speed.getAverageFeedApiSpeed().toString()
                        speedParams["consume_date"] = consumeDate
                        AppLogEventTracker.logMap("traffic_performance", speedParams)

                        val indicatorScene = cachedReport.trafficScene
                        val indicatorParams = HashMap<String, String>()
                        val oneMinCount = TrafficSp.getOneMinCount2()
                        val oneMinDivisor = (if (oneMinCount < 1) 1 else oneMinCount).toFloat()
                        val oneMinTotalMb = TrafficSp.getOneMinTotalTraffic2() / 1024.0f / 1024.0f
                        val oneMinVideoMb = TrafficSp.getOneMinVideoTraffic2() / 1024.0f / 1024.0f
                        val oneMin = oneMinTotalMb / oneMinDivisor
                        val oneMinVideo = oneMinVideoMb / oneMinDivisor

                        val threeMinCount = TrafficSp.getThreeMinCount2()
                        val threeMinDivisor = (if (threeMinCount < 1) 1 else threeMinCount).toFloat()
                        val threeMinTotalMb = indicatorScene.totalTraffic / 1024.0f / 1024.0f
                        val threeMinVideo =
                            (indicatorScene.videoTraffic + indicatorScene.videoCacheTraffic) / 1024.0f / 1024.0f / threeMinDivisor

                        indicatorParams["statement"] = "traffic_indicators"
                        indicatorParams["one_min"] = oneMin.toString()
                        indicatorParams["one_min_video"] = oneMinVideo.toString()
                        indicatorParams["three_min"] = (threeMinTotalMb / threeMinDivisor).toString()
                        indicatorParams["three_min_video"] = threeMinVideo.toString()
                        indicatorParams["consume_date"] = consumeDate
                        AppLogEventTracker.logMap("traffic_performance", indicatorParams)
                    }

                    TrafficSp.setThreeMinCount(0)
                    TrafficSp.setOneMinCount(0)
                    TrafficSp.setOneMinTotalTraffic(0L)
                    TrafficSp.setOneMinVideoTraffic(0L)
                }

                if (TrafficEtPerformance.isAdvanced()) {
                    TrafficMonitorSp.clearCacheJson()
                } else {
                    database.deleteTraffic()
                }
            } else {
                // 同一天的数据：把当前统计累加到缓存的统计上
                val currentType = currentReport.trafficType
                val cachedType = cachedReport.trafficType
                cachedType.totalTraffic += currentType.totalTraffic
                cachedType.wifiTraffic += currentType.wifiTraffic
                cachedType.dataTraffic += currentType.dataTraffic
                cachedType.unknownTraffic += currentType.unknownTraffic

                val currentScene = currentReport.trafficScene
                val cachedScene = cachedReport.trafficScene
                cachedScene.totalTraffic += currentScene.totalTraffic
                cachedScene.apiTraffic += currentScene.apiTraffic
                cachedScene.videoTraffic += currentScene.videoTraffic
                cachedScene.audioTraffic += currentScene.audioTraffic
                cachedScene.pictureTraffic += currentScene.pictureTraffic
                cachedScene.geckoDownloadTraffic += currentScene.geckoDownloadTraffic
                cachedScene.effectDownloadTraffic += currentScene.effectDownloadTraffic
                cachedScene.videoDownloadTraffic += currentScene.videoDownloadTraffic
                cachedScene.videoUploadTraffic += currentScene.videoUploadTraffic
                cachedScene.livePlayTraffic += currentScene.livePlayTraffic
                cachedScene.unknownTraffic += currentScene.unknownTraffic
                cachedScene.videoCacheTraffic += currentScene.videoCacheTraffic

                val currentStartUp = currentReport.startUp
                val cachedStartUp = cachedReport.startUp
                cachedStartUp.newUserColdStartTraffic += currentStartUp.newUserColdStartTraffic
                cachedStartUp.coldStartTraffic += currentStartUp.coldStartTraffic
                cachedStartUp.warmStartTraffic += currentStartUp.warmStartTraffic

                val currentTypeRate = currentReport.typeRate
                val cachedTypeRate = cachedReport.typeRate
                cachedTypeRate.totalTrafficCount += currentTypeRate.totalTrafficCount
                cachedTypeRate.wifiTrafficCount += currentTypeRate.wifiTrafficCount
                cachedTypeRate.dataTrafficCount += currentTypeRate.dataTrafficCount
                cachedTypeRate.unknownTrafficCount += currentTypeRate.unknownTrafficCount

                val currentVideoPlay = currentReport.videoPlay
                val cachedVideoPlay = cachedReport.videoPlay
                cachedVideoPlay.videoPlayTraffic += currentVideoPlay.videoPlayTraffic
                cachedVideoPlay.videoPlayCount += currentVideoPlay.videoPlayCount
                cachedVideoPlay.dataSaverVideoPlayTraffic += currentVideoPlay.dataSaverVideoPlayTraffic
                cachedVideoPlay.dataSaverVideoVideoPlayCount += currentVideoPlay.dataSaverVideoVideoPlayCount

                val currentSpeed = currentReport.speed
                val cachedSpeed = cachedReport.speed
                cachedSpeed.downloadSpeed += currentSpeed.downloadSpeed
                cachedSpeed.downloadCount += currentSpeed.downloadCount
                cachedSpeed.feedApiSpeed += currentSpeed.feedApiSpeed
                cachedSpeed.feedApiCount += currentSpeed.feedApiCount

                if (!TrafficSwitch.isPathTrafficDisabled()) {
                    val currentPaths = currentReport.pathHighFreq
                    val cachedPaths = cachedReport.pathHighFreq
                    for (entry in currentPaths.pathHighFreqQueue.entries) {
                        val key = entry.key
                        val value = entry.value
                        if (cachedPaths.pathHighFreqQueue.containsKey(key)) {
                            val pathTraffic = cachedPaths.pathHighFreqQueue.getValue(key)
                            pathTraffic.traffic += value.traffic
                            pathTraffic.requestCount += value.requestCount
                            continue
                        }
                        cachedPaths.pathHighFreqQueue[key] = TrafficPathInfo(value.traffic, value.requestCount)
                    }
                    // 只保留流量最高的 15 条路径
                    val sortedEntries = cachedPaths.sortedEntries()
                    cachedPaths.pathHighFreqQueue.clear()
                    for (entry in sortedEntries.take(15)) {
                        cachedPaths.pathHighFreqQueue[entry.key] = entry.value
                    }
                }
                currentReport.reset()
                currentReport = cachedReport
            }
        } else if (!TrafficSwitch.isPathTrafficDisabled()) {
            val pathHighFreq = currentReport.pathHighFreq
            val sortedEntries = pathHighFreq.sortedEntries()
            pathHighFreq.pathHighFreqQueue.clear()
            for (entry in sortedEntries.take(15)) {
                pathHighFreq.pathHighFreqQueue[entry.key] = entry.value
            }
        }
        logTrafficSnapshot(currentReport)
        if (TrafficEtPerformance.isAdvanced()) {
            val json = AppGsonConverter.get().toJson(currentReport)
            System.currentTimeMillis()
            TrafficMonitorSp.getKeva2().storeString("key_traffic_monitor_cache_json_str", json)
            System.currentTimeMillis()
            Thread.currentThread().name
        } else {
            val trafficDatabase = database
            val json = AppGsonConverter.get().toJson(currentReport)
            if (json.length != 0) {
                System.currentTimeMillis()
                val db: SQLiteDatabase? = trafficDatabase.run { openDatabase(); database }
                db?.delete("traffic", "id=?", arrayOf("1"))
                val values = ContentValues()
                values.put("traffic_info", json)
                val insertDb: SQLiteDatabase? = trafficDatabase.run { openDatabase(); database }
                insertDb?.insert("traffic", null, values)
                System.currentTimeMillis()
                Thread.currentThread().name
            }
        }
        hub.report.reset()
    }

    companion object {
        /**
         * Tags a failed request's exception with the traffic error (its type and elapsed time), so
         * later handlers see it among the suppressed exceptions and do not tag it again.
         */
        @JvmStatic
        fun report(error: Throwable, trafficError: TrafficException) {
            error.addSuppressed(trafficError)
        }

        @JvmStatic
        fun logTrafficSnapshot(report: TrafficReport) {
            if (!TrafficEtPerformance.isDisabled()) {
                return
            }
            TrafficEtPerformance.isDisabled()
            TrafficEtPerformance.isDisabled()
            TrafficEtPerformance.isDisabled()
            TrafficEtPerformance.isDisabled()
            val videoPlay = report.videoPlay
            if (TrafficEtPerformance.isDisabled()) {
                videoPlay.videoPlayCount
                videoPlay.dataSaverVideoVideoPlayCount
            }
            report.speed.refresh()
            report.pathHighFreq.logEntries()
            TrafficSp.getThreeMinCount2()
        }
    }
}
