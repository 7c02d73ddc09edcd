/*
 * Routes callers to the creation pages. Most entry points put one Parcelable into a Bundle under a
 * page-specific key, wrap it in a CreationContext with a CreationPageType, and hand it to the
 * inherited launchCreationActivity. Music trim and the draft screen are started directly with an
 * Intent instead. Publishing from record parameters goes through openThen, which gates the launch
 * on the share-support provider's permission check.
 */
package app.feed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.creativetool.CreationActivity
import com.ss.android.ugc.aweme.creativetool.common.CreationContext
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo
import com.ss.android.ugc.aweme.creativetool.common.model.ExternalContext
import com.ss.android.ugc.aweme.creativetool.draft.DraftActivity
import com.ss.android.ugc.aweme.creativetool.edit.EditContext
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams
import com.ss.android.ugc.aweme.creativetool.model.AVMusic
import com.ss.android.ugc.aweme.creativetool.music.MusicTrimActivity
import com.ss.android.ugc.aweme.creativetool.music.MusicTrimConfig
import com.ss.android.ugc.aweme.creativetool.publish.PublishCompileInfo
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting
import com.ss.android.ugc.aweme.creativetool.record.RecordMonitorData
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMSchemaQuery

class CreationNavigatorImpl : CreationLauncher(), CreativeNavigator {

    /**
     * standardMode true passes LaunchMode.STANDARD and false passes null; the flag is not
     * otherwise stored in the arguments.
     */
    override fun openEdit(activity: Activity, context: EditContext, standardMode: Boolean) {
        val args = Bundle()
        args.putParcelable("key_edit_context", context)
        launchCreationActivity(
            activity,
            CreationContext(CreationPageType.Edit, args, if (standardMode) LaunchMode.STANDARD else null, null, null, 0L, null, 0x78)
        )
    }

    /**
     * Uses the same bundle key as openEdit but targets the ImageEdit page type, and highQuality
     * only chooses between LaunchMode.STANDARD and null.
     */
    override fun openEditPreview(activity: Activity, context: EditContext, highQuality: Boolean) {
        val args = Bundle()
        args.putParcelable("key_edit_context", context)
        launchCreationActivity(
            activity,
            CreationContext(CreationPageType.ImageEdit, args, if (highQuality) LaunchMode.STANDARD else null, null, null, 0L, null, 0x78)
        )
    }

    /**
     * Starts MusicTrimActivity directly with the config as an extra, without
     * launchCreationActivity or a CreationContext.
     */
    override fun openMusicTrim(activity: Activity, config: MusicTrimConfig) {
        val intent = Intent(activity, MusicTrimActivity::class.java)
        intent.putExtra("key_music_trim_config", config)
        activity.startActivity(intent)
    }

    /**
     * Starts DraftActivity and passes the wall-clock time in milliseconds, read just before
     * startActivity, under key_creation_launch_time.
     */
    override fun openHome(activity: Activity) {
        val intent = Intent(activity, DraftActivity::class.java)
        intent.putExtra("key_creation_launch_time", System.currentTimeMillis())
        activity.startActivity(intent)
    }

    override fun openTcm(activity: Activity, query: TCMSchemaQuery) {
        val args = Bundle()
        args.putParcelable("key_tcm_query", query)
        launchCreationActivity(
            activity,
            CreationContext(CreationPageType.Tcm, args, null, null, null, 0L, null, 0x7c)
        )
    }

    /**
     * Variant of openEdit that always uses LaunchMode.STANDARD and also passes the caller's action
     * string together with 4001.
     */
    override fun openEdit(activity: Activity, context: EditContext, action: String) {
        val args = Bundle()
        args.putParcelable("key_edit_context", context)
        launchCreationActivity(
            activity,
            CreationContext(CreationPageType.Edit, args, LaunchMode.STANDARD, action, 4001, 0L, null, 0x60)
        )
    }

    /**
     * Before launching, compileInfo is rebuilt: its four file paths are derived from creationId,
     * while isCompressed is carried over from the previous compileInfo.
     */
    override fun openPublishPage(activity: Activity, context: PublishContext) {
        val creativeInfo = context.creativeInfo
        context.compileInfo = PublishCompileInfo(
            CreativeToolFileUtils.getCompileVideoPath(creativeInfo.creationId),
            CreativeToolFileUtils.getWatermarkVideoPath(creativeInfo.creationId),
            CreativeToolFileUtils.getAacPath(creativeInfo.creationId),
            CreativeToolFileUtils.getParallelPath(creativeInfo.creationId),
            context.compileInfo.isCompressed
        )
        // This reads the compileInfo assigned just above and needs both conditions. For example, a
        // ready uploader with isCompressed true still gives 0.
        context.serviceParams.uploadMode = if (CameraReadiness.isUploaderReady() && !context.compileInfo.isCompressed) 1 else 0
        val args = Bundle()
        // The context goes into the Bundle only after both mutations, so the Publish page gets the
        // rebuilt paths and the chosen upload mode.
        args.putParcelable("key_publish_page_config", context)
        launchCreationActivity(
            activity,
            CreationContext(CreationPageType.Publish, args, null, null, null, 0L, null, 0x7c)
        )
    }

    override fun openPublish(
        activity: Activity,
        activityParams: AVBaseMobParams,
        creativeInfo: CreativeInfo?,
        externalContext: ExternalContext,
        publishSetting: PublishSetting?,
        replaceContext: PublishTitleInfo?,
        retakeContext: RetakeContext?,
        extraParams: AVMusic?,
        duetParams: RecordMonitorData
    ) {
        // The publish arguments, this navigator and the activity are captured in a
        // RecordPageLaunchFunction, which is cast to a no-argument function and run through
        // openThen.
        openThen(
            activity,
            RecordPageLaunchFunction(
                this,
                activityParams,
                creativeInfo,
                externalContext,
                publishSetting,
                replaceContext,
                retakeContext,
                extraParams,
                duetParams,
                activity
            ) as () -> Unit
        )
    }

    override fun launch(activity: Activity) {
        launchCreationActivity(activity, CreationContext(CreationPageType.Record, Bundle(), null, null, null, 0L, null, 0x7c))
    }

    /** The preload task opens the record page itself once its effect is ready. */
    override fun launchEditor(activity: Activity, preloadTask: () -> Any?) {
        // The activity is unused here; the task runs synchronously and its result is discarded.
        preloadTask.invoke()
    }

    override fun openImageEdit(activity: Activity, context: EditContext, highQuality: Boolean) {
        openEditPreview(activity, context, highQuality)
    }

    override fun Activity.provideCreationIntent(fromHome: Boolean): Intent {
        // fromHome is ignored; the receiver activity is the Intent's context and the target is
        // always CreationActivity.
        return Intent(this, CreationActivity::class.java)
    }

    override fun openThen(activity: Activity, function: () -> Unit) {
        val permissionService = CreativeServicesHolder.defaultService
        // If the permission is already held, the function runs at once on the calling thread.
        if (permissionService.getShareSupportProvider().hasPermission(activity)) {
            function.invoke()
        } else {
            // Otherwise the function is handed to PermissionGrantedCallback with the request, and
            // nothing runs here.
            permissionService.getShareSupportProvider().requestPermission(activity, PermissionGrantedCallback(function))
        }
    }

    override fun openGuide(context: Context) {
        try {
            val mainIntent = Intent(context, HomePageServiceImpl
                .getHomePageService(false).getMainActivityClass()).apply {
                // SINGLE_TOP with CLEAR_TOP reuses an existing main activity and clears the
                // activities above it.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("extra_is_from_publish", false)
            }
            context.startActivity(mainIntent)
        } catch (e: ClassNotFoundException) {
            // Only ClassNotFoundException is caught; it is logged and no activity starts.
            CreativeToolLog.error(e)
        }
    }

}
