/*
 * Continuation steps for startup and network tasks, picked by the caseIndex given at construction.
 * Some branches transform a finished task's result: they turn failure or cancellation into thrown
 * exceptions, copy response metadata onto the body, convert a feed detail, or build a
 * runtime-behavior value. Others notify upload services, schedule feed cache work, or ask
 * GeckoClientManager to check resource channels for updates. Branches 0 to 5 and 10 need a
 * non-null hf, while 6 to 9 ignore it, and any other index returns null.
 */
package app.feed

import android.text.TextUtils
import com.bytedance.geckox.model.CheckRequestBodyModel.TargetChannel
import com.ss.android.ugc.aweme.creativetool.publish.extract.OriginalSoundUploadService
import com.ss.android.ugc.aweme.creativetool.publish.extract.video.VideoFramesUploadService
import com.ss.android.ugc.aweme.legoImpl.task.FeedCacheTask
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedDetail
import java.util.concurrent.CancellationException

class StartupTaskContinuation(
    val caseIndex: Int,
) : TaskContinuation<Any?, Any?> {
    override fun then(hf: TaskExecutor<Any?>?): Any? {
        when (caseIndex) {
            0 -> {
                // Returns 0 whatever the task's outcome.
                val task2 = hf!!
                task2.getResult()
                System.currentTimeMillis()
                return 0
            }

            1 -> {
                val task = hf!!
                // Fault is checked before cancellation and the task's own error is rethrown, so
                // callers further down the chain see the original exception; on success the result
                // passes through unchanged.
                if (task.isFaulted()) {
                    throw task.getError()
                }
                if (task.isCancelled()) {
                    throw CancellationException()
                }
                return task.getResult()
            }

            // when matches by value, so placing 10 between 1 and 2 has no effect; the result is
            // assumed to be a FeedDetail.
            10 -> {
                val task = hf!!
                return SingleAwemeFeedList.toFeedItemList(task.getResult() as FeedDetail)
            }

            2 -> {
                val task = hf!!
                // Here cancellation is checked before fault, the reverse of branch 1.
                if (task.isCancelled()) {
                    throw CancellationException()
                }
                if (task.isFaulted()) {
                    throw task.getError()
                }
                val httpResult = task.getResult() as ApiCallResponse<*>
                val body = (task.getResult() as ApiCallResponse<*>).body
                // The raw response's extraInfo is attached only when the body accepts it and it is
                // an ErrorInfo.
                if (body
                        is RequestInfoReceiver
                ) {
                    val rawResponse = httpResult.rawResponse
                    if (rawResponse != null) {
                        val extraInfo = rawResponse.extraInfo
                        if (extraInfo is ErrorInfo) {
                            (
                                body as RequestInfoReceiver
                            ).setRequestInfo(extraInfo)
                        }
                    }
                }
                if (body
                        is RequestIdCarrier
                ) {
                    // Header names are compared ignoring case and the first match wins; with no
                    // raw response or no such header, setRequestId receives null.
                    val headerIterator = httpResult.rawResponse?.headers
                    ?.iterator()
                    var logId: String? = null
                    while (headerIterator?.hasNext() == true) {
                        val header = headerIterator.next()
                        if ("X-TT-LOGID".equals(
                                header.name,
                                true,
                            )
                        ) {
                            logId = header.value
                            break
                        }
                    }
                    (
                        body as RequestIdCarrier
                    ).setRequestId(logId)
                }
                return body
            }

            3 -> {
                val task = hf!!
                // An incomplete task or a null or empty result builds the behavior from the
                // literal string "null".
                return if (task.isCompleted() && !TextUtils.isEmpty(task.getResult() as CharSequence?)) {
                    FetchRuntimeBehaviorMethod.buildRuntimeBehavior(
                        task.getResult() as String,
                    )
                } else {
                    FetchRuntimeBehaviorMethod.buildRuntimeBehavior("null")
                }
            }

            4 -> {
                val task = hf!!
                // The service is notified before the outcome is inspected, so it hears about
                // success, failure and cancellation alike.
                OriginalSoundUploadService.onTaskComplete()
                if (task.isFaulted() || task.isCancelled()) {
                    // A cancellation without a fault ends quietly.
                    if (!task.isFaulted()) return Unit
                    // Upload failures caused by a bad file are not rethrown
                    if (task.getError() !is IllegalStateException || task.getError().message == null || !task.getError().message!!.startsWith("file error")
                    ) {
                        throw task.getError()
                    }
                    return Unit
                }
                return Unit
            }

            5 -> {
                val task = hf!!
                // Failures are only logged and printed, never rethrown, so this step always
                // returns Unit.
                VideoFramesUploadService.onTaskComplete()
                if (task.isFaulted()) {
                    CreativeToolLog.warn("VideoFramesUploadService, failed total: " + task.getError().message)
                    task.getError().printStackTrace()
                }
                return Unit
            }

            6 -> {
                // Branches 6 and 7 schedule the same task, differing only in TaskType.
                FeedCacheTask.schedule(TaskType.BACKGROUND)
                return null
            }

            7 -> {
                FeedCacheTask.schedule(TaskType.IDLE)
                return null
            }

            8 -> {
                val list =
                    ArrayList<TargetChannel>()
                // Channels are added in a fixed order; rec_item and follow are included only when
                // this config value is 5.
                val downgradeUseCustomInbox = GeckoDowngradeConfig.getDowngradeChannels()
                .get(
                    "use_custom_inbox",
                ) as Int?
                if (downgradeUseCustomInbox == 5) {
                    list.add(
                        TargetChannel("rec_item"),
                    )
                    list.add(TargetChannel("follow"))
                }
                list.add(TargetChannel("share"))
                list.add(TargetChannel("dm_im_sdk"))
                list.add(TargetChannel("dynamicjs"))
                list.add(
                    TargetChannel("headless_lynx"),
                )
                list.add(TargetChannel("discover_v2"))
                list.add(TargetChannel("search_home"))
                list.add(TargetChannel("aggregation_split"))
                list.add(TargetChannel("aggregation"))
                // long_press_list is requested only when the share type is 2 or higher.
                if (LongPressShareExp.getLongPressShareType() >= 2) {
                    list.add(TargetChannel("long_press_list"))
                }
                list.add(TargetChannel("inbox"))
                // Lowercasing lets a region such as "BR" match.
                val lowerCase =
                    RegionHelper.getRegion().lowercase()
                if (lowerCase == "br" || lowerCase == "mx") {
                    list.add(
                        TargetChannel("lite_incentive_campaign"),
                    )
                }
                list.add(TargetChannel("dm_messages"))
                list.add(TargetChannel("dm_conversations"))
                list.add(TargetChannel("profile_follow_list"))
                list.add(TargetChannel("suggest_account_popup"))
                list.add(TargetChannel("inbox_detail_list"))
                list.add(TargetChannel("music_selection"))
                list.add(TargetChannel("settings"))
                // Three data-plan channels are requested only when this service reports itself
                // enabled.
                if (ManagerProxy.getService().enabled) {
                    list.add(TargetChannel("zero_rating_half_dialog"))
                    list.add(TargetChannel("free_mode_main"))
                    list.add(TargetChannel("data_shop_main"))
                }
                if (WebViewMonitorConfig.isEnabled()) {
                    list.add(
                        TargetChannel("webview_monitor_slardar_js"),
                    )
                }
                // A single entry maps the access key to the whole channel list.
                val hashMap = LinkedHashMap<String, List<TargetChannel>>()
                hashMap[GeckoClientManager.getGeckoAccessKey()] = list
                GeckoClientManager.getInstance()
                GeckoClientManager.getInstance().checkUpdate(hashMap)
                return null
            }

            9 -> {
                // Requests an update check for the "middle-priority" group, passing null and a new
                // listener.
                GeckoClientManager.getInstance().checkUpdateByGroup("middle-priority", null, GeckoUpdateListener())
                return null
            }
        }
        return null
    }
}
