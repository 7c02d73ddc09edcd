/*
 * Bundles three untyped argument slots with an integer selector, and run() hands the whole object
 * to one of thirteen static handlers picked by taskId. Each handler casts argFirst, argSecond and
 * argThird to the types it expects, so whoever builds the task must fill the slots in exactly that
 * order, or a ClassCastException is thrown when the task runs. The handlers cover several jobs:
 * reflective ViewPager sizing, bridge message forwarding, finishing description renders,
 * preloading photo URLs, reflective listener forwarding, reading Aweme fields into a result map,
 * header animation, local saving and progress-view cleanup. Nothing is shared between tasks except
 * the static singletons each handler calls.
 */
package Y

import androidx.viewpager.widget.ViewPager
import android.animation.ObjectAnimator
import android.os.SystemClock
import android.text.TextUtils
import android.text.Layout
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import app.feed.AdTextAreaEventLogger
import app.feed.AgeGateUtils
import app.feed.AnchorLoadCallback
import app.feed.AnimatorUpdateDispatcher
import app.feed.PlayerKitAppContext
import app.feed.BaseBridgeMethod2
import app.feed.MapReader
import app.feed.BridgeRuntime
import X.BridgeValueConverter
import app.feed.CacheKeyFilter
import app.feed.CollapsibleHeaderLayout
import app.feed.CommonParamsFiller
import app.feed.CurrentAwemePartInfoMethod
import app.feed.DescriptionRenderTask
import app.feed.DownloadListener
import X.DownloadListenerAdapter
import app.feed.LogcatErrorReporter
import app.feed.AppEventLogger
import app.feed.ExceptionReporter
import app.feed.ExecutorHolder
import app.feed.FloatingNoticeBuilder
import kotlin.ranges.IntProgression
import app.feed.UrlListUtils
import X.ListenerHolder
import app.feed.MainThreadPoster
import app.feed.MapListener
import app.feed.MapUtils
import app.feed.MediaType
import app.feed.ModeConstants
import app.feed.PendingAnimatorListener
import app.feed.PhotoModeHelper
import X.PositionListenerReflection
import app.feed.PreloadDownloadCallback
import app.feed.PublishProgressView
import app.feed.PublishSaveController
import app.feed.PreloadPriority
import app.feed.ResultCallback
import app.feed.RenderResult
import app.feed.SymbolMaps
import app.feed.CancelToken
import app.feed.TaskExecutor
import app.feed.UploadManager
import app.feed.ImagePipelineRequest
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.service.IMServiceImpl
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.functions.Function0

/**
 * The slots are var, so they can be filled or replaced after construction, while taskId is fixed.
 */
class ARunnableS1S0300000_1(
    var argFirst: Any?,
    var argSecond: Any?,
    var argThird: Any?,
    val taskId: Int,
) : Runnable {
    override fun run() {
        // There is no else branch, so a taskId outside 0 to 12 makes run() do nothing.
        when (taskId) {
            0 -> run0(this)
            1 -> run1(this)
            2 -> run2(this)
            3 -> run3(this)
            4 -> run4(this)
            5 -> run5(this)
            6 -> run6(this)
            7 -> run7(this)
            8 -> run8(this)
            9 -> run9(this)
            10 -> run10(this)
            11 -> run11(this)
            12 -> run12(this)
        }
    }

    companion object {
        /**
         * Makes both Field objects accessible, then writes 25 dp scaled by flagB into the field in
         * argFirst and 400 dp scaled by flagC into the field in argSecond on the ViewPager in
         * argThird. The values are converted with the application's display metrics and truncated
         * by toInt, so at density 2.0 and a factor of 1 they become 50 and 800 pixels. Only
         * IllegalAccessException is caught and printed.
         */
        @JvmStatic
        fun run0(t: ARunnableS1S0300000_1) {
            try {
                (t.argFirst as Field).setAccessible(true)
                (t.argSecond as Field).setAccessible(true)
                val applicationContext = PlayerKitAppContext.application
                val displayMetrics = applicationContext.resources.displayMetrics
                val d = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f * (ModeConstants.flagB.value as Number).toFloat(), displayMetrics).toInt()
                val d2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400f * (ModeConstants.flagC.value as Number).toFloat(), displayMetrics).toInt()
                (t.argFirst as Field).setInt(t.argThird as ViewPager, d)
                (t.argSecond as Field).setInt(t.argThird as ViewPager, d2)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }

        /**
         * Forwards the reader, listener and runtime to the IM service with code 2. run2 and run4
         * are identical apart from codes 1 and 3.
         */
        @JvmStatic
        fun run1(t: ARunnableS1S0300000_1) {
            IMServiceImpl.getInstance().sendMessageWithCallback(
                2,
                t.argFirst as MapReader,
                t.argSecond as MapListener,
                t.argThird as BridgeRuntime,
            )
        }

        /**
         * Finishes a description render for the task in argFirst, then either publishes argSecond
         * and argThird to the host or reports the result as stale.
         */
        @JvmStatic
        fun run10(t: ARunnableS1S0300000_1) {
            val task = t.argFirst as DescriptionRenderTask
            val aweme = task.aweme
            var abnormal = false
            // An ad counts as abnormal only when both SymbolMaps entries for its aid are positive
            // and the start is not after the end. For example, 3 and 7 is abnormal; 7 and 3, or a
            // missing entry (read as 0), is not.
            if (aweme != null && aweme.isAd()) {
                val aweme2 = aweme.aid
                val map = SymbolMaps.indexByName
                val startOffset = map[aweme2] ?: 0
                val endOffset = SymbolMaps.nameByIndex[aweme2] ?: 0
                if ((startOffset > 0) && (endOffset > 0) && (startOffset <= endOffset)) {
                    abnormal = true
                }
            }

            if (abnormal) {
                val task2 = task.aweme
                // Elapsed milliseconds since the task was created; the event is logged through
                // TaskExecutor on AppEventLogger's executor instead of inline.
                val elapsedTime = System.currentTimeMillis() - task.creationTime
                if (task2 != null && task2.isAd()) {
                    TaskExecutor.call(
                        CacheEventCallable(task2, "ad_invalid_desc_layout_build", elapsedTime, 1),
                        AppEventLogger.getExecutor(),
                        null
                    )
                }
            }
            // The aid's entries are cleared from both maps whether or not they were abnormal, so
            // each render of an ad is checked only against offsets recorded since the previous
            // one.
            if (task.aweme.isAd()) {
                val aweme3 = task.aweme.aid
                if (!TextUtils.isEmpty(aweme3)) {
                    AgeGateUtils.wrap<String, Any>(SymbolMaps.indexByName).remove(aweme3)
                    AgeGateUtils.wrap<String, Any>(SymbolMaps.nameByIndex).remove(aweme3)
                }
            }
            val renderedAid = task.aweme.aid
            val groupAweme = task.host.aweme
            // The result is applied only when it belongs to the aweme the host currently shows, or
            // when forceRefresh is set. If the host has no aweme, this matches only a null aid.
            if (renderedAid == (if (groupAweme != null) groupAweme.aid else null) || task.host.forceRefresh) {
                task.host.textResult = t.argSecond as RenderResult
                task.host.layoutPairData.post(t.argThird as Pair<Layout, Layout>)
                // Both branches return; the hashtag-show event is logged only for non-forced
                // renders with at least one hashtag.
                if (!task.host.forceRefresh && task.host.hashtagCount > 0) {
                    AdTextAreaEventLogger.logAdHashtagShow(task.aweme, task.host.hashtagCount)
                    return
                }
                return
            }

            // The host has moved to another aweme, so the render is dropped and reported at level
            // 3 under the host's scene, with the current group id attached.
            val errorTag = task.host.scene
            val awemeRawAd = task.aweme
            val aweme4 = task.host.aweme
            val argMap = arrayOf(
                Pair(
                    "current_group_id",
                    if (aweme4 != null) aweme4.aid else null
                )
            )
            ExceptionReporter.report(
                3,
                errorTag,
                awemeRawAd,
                MapUtils.mapOfPairs(*argMap)
            )
        }

        /**
         * Walks the IntProgression in argFirst, including its last value, and preloads the photo
         * at each index of the Aweme in argSecond, using the priority in argThird.
         */
        @JvmStatic
        fun run11(t: ARunnableS1S0300000_1) {
            val range = t.argFirst as IntProgression
            var index = range.first
            val last = range.last
            val step = range.step
            // Skips empty ranges in either direction; for example, 5..2 with step 1 runs no
            // iteration.
            if (if (step >= 0) index <= last else index >= last) {
                while (true) {
                    val aweme = t.argSecond as Aweme
                    val requestContext = t.argThird as PreloadPriority
                    val photo = PhotoModeHelper.getPhotoAt(aweme, index)
                    if (photo != null) {
                        val urlModel = photo.model
                        val imageUrls = urlModel.urlList
                        val bestUrl = (imageUrls?.let { UrlListUtils.pickUrl(it) })
                        if (bestUrl == null) {
                            // Indices without a photo are skipped silently, while a missing URL or
                            // one already seen is only logged.
                            LogcatErrorReporter.log(3, "BasePreloadHelper", "Url null")
                        } else if (CacheKeyFilter.isSeen(bestUrl)) {
                            LogcatErrorReporter.log(3, "BasePreloadHelper", "Url is downloaded")
                        } else {
                            val startTime = SystemClock.elapsedRealtime()
                            val callback: DownloadListener = PreloadDownloadCallback(
                                bestUrl,
                                urlModel,
                                startTime,
                                index
                            )
                            // An empty URL fails through the same callback used for real
                            // downloads, so failure handling stays in one place and no request is
                            // made.
                            if (bestUrl.isEmpty()) {
                                callback.onDownloadFail(Throwable("The image url is illegal"))
                            } else {
                                val downloadRequest = ImagePipelineRequest.of(bestUrl)
                                val result = UploadManager.getInstance().getUploader().upload(downloadRequest, null, requestContext)
                                // The download callback is adapted and subscribed on the immediate
                                // executor, so it runs on whichever thread delivers the result.
                                result.subscribe(DownloadListenerAdapter(callback), ExecutorHolder.immediate)
                            }
                        }
                    }
                    // A Kotlin progression's last is always reachable from first by whole steps,
                    // so this equality ends the loop; 0..4 step 2 visits 0, 2 and 4.
                    if (index == last) return
                    index += step
                }
            }
        }

        /**
         * Forwards a reflective call: argFirst is the invoked Method and argSecond its arguments.
         * Only positionChanged, which passes five arguments, and positionLost, which passes the
         * first, reach the owner's listener through cached methods. Other names are ignored, and
         * any exception, such as a too-short argument array, is swallowed.
         */
        @JvmStatic
        fun run12(t: ARunnableS1S0300000_1) {
            try {
                val name = (t.argFirst as Method).name
                if ("positionChanged" == name) {
                    val method = PositionListenerReflection.positionChangedMethod
                    val listener = (t.argThird as ListenerHolder).owner.listener
                    val args = t.argSecond as Array<Any?>
                    method.invoke(
                        listener,
                        args[0],
                        args[1],
                        args[2],
                        args[3],
                        args[4]
                    )
                }
                if ("positionLost" == name) {
                    PositionListenerReflection.positionLostMethod.invoke(
                        (t.argThird as ListenerHolder).owner.listener,
                        (t.argSecond as Array<Any?>)[0]
                    )
                }
            } catch (e: Exception) {
                // Failures of the reflective forwarding are ignored.
            }
        }

        @JvmStatic
        fun run2(t: ARunnableS1S0300000_1) {
            IMServiceImpl.getInstance().sendMessageWithCallback(
                1,
                t.argFirst as MapReader,
                t.argSecond as MapListener,
                t.argThird as BridgeRuntime,
            )
        }

        /**
         * Builds a result map from the keys listed in argFirst by reading cached Fields of the
         * Aweme in argSecond, then sends the map to the listener in argThird with an empty
         * message. Keys keep their list order; non-string keys, unknown keys and null values are
         * left out. For example, ["aid", 5, "missing"] yields at most one entry, for aid.
         */
        @JvmStatic
        fun run3(t: ARunnableS1S0300000_1) {
            val linkedHashMap = LinkedHashMap<String, Any>()
            val list = t.argFirst as List<*>
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next !is String) continue
                val aweme = (t.argSecond as Aweme)
                val field = (CurrentAwemePartInfoMethod.keyCache.value as Map<*, *>)[next] as Field?
                if (field == null) continue
                if (!field.isAccessible) {
                    field.setAccessible(true)
                }
                var convertedValue = field.get(aweme)
                if (convertedValue == null) continue
                // Numbers, strings and booleans are passed through unchanged.
                if (convertedValue !is Number && convertedValue !is String && convertedValue !is Boolean) {
                    // Lists are converted element by element, with null elements dropped and
                    // scalars kept as they are; any other object is converted as a whole.
                    if (convertedValue is List<*>) {
                        val sourceList = convertedValue
                        val convertedList = ArrayList<Any?>()
                        val i = sourceList.iterator()
                        while (i.hasNext()) {
                            val element = i.next()
                            if (element == null) continue
                            val element2 = if (element is Number || element is String || element is Boolean) element else BridgeValueConverter.shared.convert(element)
                            convertedList.add(element2)
                        }
                        convertedValue = convertedList
                    } else {
                        convertedValue = BridgeValueConverter.shared.convert(convertedValue)
                    }
                }
                // A conversion that yields null leaves the key out instead of storing null.
                if (convertedValue == null) continue
                linkedHashMap[next] = convertedValue
            }
            BaseBridgeMethod2.sendResult(
                t.argThird as MapListener,
                linkedHashMap,
                "",
            )
        }

        @JvmStatic
        fun run4(t: ARunnableS1S0300000_1) {
            IMServiceImpl.getInstance().sendMessageWithCallback(
                3,
                t.argFirst as MapReader,
                t.argSecond as MapListener,
                t.argThird as BridgeRuntime,
            )
        }

        /**
         * Animates the scrollOffset of the header in argFirst from the current offset of argThird
         * down to 0 over 250 ms.
         */
        @JvmStatic
        fun run5(t: ARunnableS1S0300000_1) {
            // An unmeasured child, with height 0 or less, is measured first with the header's last
            // specs, so the animation has a real height to work with.
            if ((t.argSecond as View).measuredHeight <= 0) {
                val collapsibleHeaderLayout = t.argFirst as CollapsibleHeaderLayout
                CollapsibleHeaderLayout.measureChildOf(
                    collapsibleHeaderLayout,
                    t.argSecond as View,
                    collapsibleHeaderLayout.lastWidthMeasureSpec,
                    (t.argFirst as CollapsibleHeaderLayout).lastHeightMeasureSpec
                )
            }
            // ObjectAnimator finds the property by name, so the target needs a
            // setScrollOffset(int) setter.
            val ofInt = ObjectAnimator.ofInt(
                t.argFirst as CollapsibleHeaderLayout,
                "scrollOffset",
                (t.argThird as CollapsibleHeaderLayout).scrollOffset, 0
            )
            ofInt.interpolator = AccelerateDecelerateInterpolator()
            ofInt.setDuration(250L)
            // Every frame goes to AnimatorUpdateDispatcher with this task and code 3; the
            // end-of-animation handling is given the animator itself.
            ofInt.addUpdateListener(
                AnimatorUpdateDispatcher(
                    t,
                    3
                )
            )
            ofInt.addListener(
                PendingAnimatorListener(
                    t,
                    ofInt
                )
            )
            ofInt.start()
        }

        /**
         * Sends the save-local click event with the publish context, media type and 30, then saves
         * the draft through the controller's save manager using the preview editor. The event is
         * sent before the save starts.
         */
        @JvmStatic
        fun run6(t: ARunnableS1S0300000_1) {
            val publishContext = t.argSecond as PublishContext
            val mediaType = t.argThird as MediaType

            CommonParamsFiller.sendEvent(
                "click_save_local_on_edit_page",
                AnchorLoadCallback(publishContext, mediaType, 30),
            )
            (t.argFirst as PublishSaveController).getSaveDeviceManager().save(
                t.argSecond as PublishContext,
                (t.argFirst as PublishSaveController).previewViewModel.editor,
                t.argThird as MediaType,
            )
        }

        /**
         * Removes the cancel token from the queue before running the callback, so the callback no
         * longer sees this entry; the images are reset afterwards. run8 does the same.
         */
        @JvmStatic
        fun run7(t: ARunnableS1S0300000_1) {
            (t.argFirst as PublishProgressView).animationQueue.remove(t.argSecond as CancelToken)
            (t.argThird as Function0<*>).invoke()
            (t.argFirst as PublishProgressView).resetImages()
        }

        @JvmStatic
        fun run8(t: ARunnableS1S0300000_1) {
            (t.argFirst as PublishProgressView).animationQueue.remove(t.argSecond as CancelToken)
            (t.argThird as Function0<*>).invoke()
            (t.argFirst as PublishProgressView).resetImages()
        }

        /**
         * Passes the container, frame and notice builder, in that order, to MainThreadPoster.post.
         */
        @JvmStatic
        fun run9(t: ARunnableS1S0300000_1) {
            MainThreadPoster.post(
                t.argFirst as ViewGroup,
                t.argSecond as FrameLayout,
                t.argThird as FloatingNoticeBuilder,
            )
        }
    }
}
