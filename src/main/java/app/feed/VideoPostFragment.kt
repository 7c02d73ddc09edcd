/*
 * Runs the video publish page. onCreate reads the launch time and a PublishContext from arguments,
 * passes the TCM received data to the post view model, then builds and sends one analytics event
 * describing the content, props, filters and source. If the PublishContext is absent it calls
 * runWithPageRigger and sends nothing. onActivityCreated then builds a "publish" service module on
 * the fragment lifecycle, resolves SynthesisProgressCallback and PublishController from it, hands
 * the launch time to the first and binds the second's publisher state to a handler. The lateinit
 * fields set along this path back the back-press and page-info overrides.
 */
package app.feed

import android.os.Bundle
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext
import com.zhiliaoapp.musically.tg.R
import org.json.JSONException
import org.json.JSONObject

class VideoPostFragment : CreationFragment(R.layout.v2) {
    val dataModelLazy = LazyFactory.lazy(ViewModelLazyFactory(this, RiggerScope.Shared, 72))

    lateinit var publishController: SynthesisProgressCallback

    lateinit var publishViewModel: PublishController

    /**
     * Stays -1 when the argument is missing; onTimeChanged receives that value unchanged.
     */
    var creationLaunchTime: Long = -1

    val trackerLazy = LazyFactory.lazy(InitializerLambdas.get(288))

    val paramsLazy = LazyFactory.lazy(InitializerLambdas.get(287))

    /** The save-to-device manager the publish scope hands out for this page: the app's shared one. */
    val saveDeviceManager: Lazy<com.ss.android.ugc.aweme.creativetool.edit.save.SaveDeviceManager> = lazy { com.ss.android.ugc.aweme.creativetool.edit.save.SaveDeviceManagerProvider.get() }

    lateinit var publishContext: PublishContext

    /**
     * This page's config, the object the publish scope hands out under the PageConfig key
     * (ExposeCallbackHandler 178); the publisher-state handler (172) marks it prepared.
     */
    private val publishPageConfig = PublishPageConfig()

    /**
     * Returns the same instance on every call, so state set by the publisher-state handler is
     * visible to every caller.
     */
    fun pageConfig(): PublishPageConfig = publishPageConfig

    val isPrepared: TcmPostViewModel get() = dataModelLazy.value as TcmPostViewModel

    override fun shouldShowStatusBar(): Boolean = false

    override fun isInterceptingBack(): Boolean {
        // The controller decides what back does; the fragment always reports the press as handled.
        publishController.handleBackPressed()
        return true
    }

    /**
     * Reads publishContext, so it depends on onCreate having found one in the arguments.
     */
    override fun getPageInfo(): StayDurationMonitorData = StayDurationMonitorData("video_post_page", publishContext.creativeInfo)

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        FragmentStackHelper.setup(this, null, LambdaHandler.getCached(83))

        val serviceModule = ServiceModule("publish", lifecycle, null)
        // The handler configures the module before any lookup, so the components below are
        // resolved only after this call.
        ActionBindingHandler(this, 184).invoke(serviceModule)

        // A component missing from the module throws ServiceNotFoundException and aborts setup.
        this.publishController = (serviceModule.getComponent(SynthesisProgressCallback::class.java) ?: run {
            ServiceKey(SynthesisProgressCallback::class.java)
            throw ServiceNotFoundException()
        }) as SynthesisProgressCallback

        // onCreate runs first, so the launch time is already read from arguments here.
        publishController.onTimeChanged(this.creationLaunchTime)

        publishViewModel = (serviceModule.getComponent(PublishController::class.java) ?: run {
            ServiceKey(PublishController::class.java)
            throw ServiceNotFoundException()
        }) as PublishController

        ViewModelBinder.bind(publishViewModel, this, PublisherStateProperty.INSTANCE, BindingOptions(), ExposeCallbackHandler(this, 172))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.creationLaunchTime = arguments?.getLong("key_creation_launch_time", -1) ?: -1

        (arguments?.getParcelable<PublishContext>("key_publish_page_config") as? PublishContext)?.let { publishConfig ->
            this.publishContext = publishConfig
            // Any null link in the chain passes null through as the received data.
            isPrepared.setReceivedData(publishConfig.extraCreationContext?.tcmContext?.receivedData)
        }

        // Reached when the arguments or the parcelable are absent or not a PublishContext; the
        // event below is then never sent.
        if (!this::publishContext.`isInitialized`) {
            runWithPageRigger(null)
            return
        }
        // Only forces the lazy value to be created
        paramsLazy.value
        val publishConfig2 = this.publishContext
        val creativeInfo = publishConfig2.creativeInfo
        val enterMobParams = publishConfig2.mobParams
        val editPreviewInfo = publishConfig2.editPreviewInfo
        // Starts from the base params and adds page-specific keys; the map goes out in one send at
        // the end.
        val buildParamsInternal = PublishEventReporter.buildBaseParams(publishConfig2)
        // 1 for two or more segments, 0 for one or none.
        buildParamsInternal.put("is_multi_content", if (editPreviewInfo.segments.size > 1) 1 else 0)
        buildParamsInternal.put("mix_type", UploadEntranceTracker.resolveUploadType(creativeInfo, editPreviewInfo))
        buildParamsInternal.put("music_selected_from", creativeInfo.musicOriginal)
        buildParamsInternal.put("enter_video_post_page_from", publishConfig2.publishMobParams.enterFrom)
        buildParamsInternal.put("from_prop_id", creativeInfo.fromPropId)
        // Comma-joined prop ids in list order, for example "p1,p2"; null when there is no prop
        // list.
        buildParamsInternal.put("prop_list", creativeInfo.currentPropFrom?.map { it.propId }?.joinToString(","))
        // "1" only when fromPropId is set and equals the first prop's id: fromPropId "p1" with
        // props [p1, p2] gives "1", [p2, p1] gives "0", and no fromPropId gives "0".
        val joinToString = if (creativeInfo.fromPropId != null) {
            if ((creativeInfo.currentPropFrom?.getOrNull(0)?.propId == creativeInfo.fromPropId)) "1" else "0"
        } else "0"
        buildParamsInternal.put("is_default_prop", joinToString)
        // Built from the same list in the same order as prop_list, so the nth entries of the three
        // lists describe the same prop.
        buildParamsInternal.put("prop_selected_from", creativeInfo.currentPropFrom?.map { it.from }?.joinToString(","))
        buildParamsInternal.put("prop_impr_position", creativeInfo.currentPropFrom?.map { it.imprPosition }?.joinToString(","))
        buildParamsInternal.put("enter_from", enterMobParams.enterFrom)
        var isVicutSource = 0
        // Segments without a description are skipped; the result is 1 if any parsed description
        // before the scan ends has source_type "vicut", else 0.
        for (segment in editPreviewInfo.segments) {
            val desc = segment.desc ?: continue
            try {
                val jsonObject = JSONObject(desc)
                val optString = jsonObject.optString("source_type")
                if (optString == "vicut") {
                    isVicutSource = 1
                    break
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                // A malformed description ends the scan
                break
            }
        }
        buildParamsInternal.put("is_from_capcut", isVicutSource)
        publishConfig2.filterContext?.let { filterContext ->
            val localFilter = filterContext.filterItems.filter { it.filterFrom == 1 }
            if (localFilter.isNotEmpty()) {
                buildParamsInternal.put(
                    "edit_filter_id_list",
                    localFilter.joinToString(separator = ",") { it.filterId })
            }
            val localFilter2 = filterContext.filterItems.filter { it.filterFrom == 0 }
            if (localFilter2.isNotEmpty()) {
                buildParamsInternal.put(
                    "shoot_filter_id_list",
                    localFilter2.joinToString(separator = ",") { it.filterId })
            }
            // Unlike the two lists above, this key is written whenever a filter context exists,
            // holding every item's id regardless of source.
            buildParamsInternal.put("filter_id_list", filterContext.filterItems.joinToString(",") { it.filterId })
        }
        if (RecommendMobExpConfig.isRecommendMobExpEnabled()) {
            CommonParamsFiller.addFromGroupParams(buildParamsInternal)
        }
        // True only when the sync flag is exactly 1.
        val hasSync: Boolean = PublishSettingUtils.getSyncFlag(publishConfig2.setting) == 1
        MarketplaceAnalytics.addMarketplaceParams(
            buildParamsInternal,hasSync,
            publishConfig2.marketplaceContext)
        MobEventSender.send(buildParamsInternal, LambdaHandler.getCached(96))
    }
}
