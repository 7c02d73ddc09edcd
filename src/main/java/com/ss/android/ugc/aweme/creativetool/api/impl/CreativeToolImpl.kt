/*
 * Serves as the single entry point for the creative tools: it checks the feature switch, sends
 * recording, duet, video-edit and image-edit launches to the navigator, and runs background work
 * as TaskExecutor chains whose continuations resume on the UI thread. Publish state held by
 * PublishSessionManager and PublishManager is checked before launches and also drives the progress
 * fragments, publish recovery and retry. Cache cleaning gathers the files that the drafts returned
 * by DraftQuery.queryAll refer to into a whitelist, then deletes other files under the tool root.
 * The companion holds the duet flow (checks, optional module install, download of the video and
 * layout, then DuetShareContinuation) and a lazily created shared instance.
 */
package com.ss.android.ugc.aweme.creativetool.api.impl

import androidx.fragment.app.FragmentActivity
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import app.feed.AabCamChecker
import app.feed.ActivityContinuation
import app.feed.ActivityTracker
import app.feed.AlertDialogBuilder
import app.feed.AppContextHolder
import app.feed.AppSettings
import app.feed.CacheCleanConfig
import app.feed.CacheCleanType
import app.feed.CacheRemoveTask
import app.feed.CancellationToken
import app.feed.CcTemplateMusicInfo
import app.feed.CcTemplateStorage
import app.feed.ClipEditMarker
import app.feed.ClipFeatureFlags
import app.feed.ToolLogger
import app.feed.ConfigLoadTask
import app.feed.ContinueRecordingPopup
import app.feed.CreativeToolFileUtils
import app.feed.CreativeInitialModel
import app.feed.CreativePublishRecover
import app.feed.CreativeServices
import app.feed.CreativeToolApiProvider
import app.feed.CreativeToolInfoProvider
import app.feed.RecordConfig
import app.feed.CreativeToolPaths
import app.feed.CreativeToolSwitch
import app.feed.DialogConstants
import app.feed.DisableLoadVeForLaunch
import app.feed.DownloadResult
import app.feed.DraftDbHelper
import app.feed.DraftLogoutCleaner
import app.feed.DraftQuery
import app.feed.CreativeDraftInfo
import app.feed.DuetDownloadCallback
import app.feed.DuetVideoLoadedAction
import app.feed.DuetItemLoadedAction
import app.feed.DuetServiceFactory
import app.feed.DuetShareContinuation
import app.feed.SessionRegistry
import app.feed.CreativePermissionManager
import app.feed.EditConfig
import app.feed.PhotoModePreviewSizeConfig
import app.feed.EffectPreloadTask
import app.feed.AppEventLogger
import app.feed.EventRecordLogger
import app.feed.EventParams
import app.feed.ExecutorProvider
import app.feed.FileHelper
import app.feed.ForwardingContinuation
import app.feed.ImageRatioUtils
import app.feed.JsonUtils
import app.feed.PerfErrorReporter
import app.feed.LiveDataUtils
import app.feed.ClosableLoadingDialog
import app.feed.LoadingDialogs
import app.feed.LocalDuetVideoCallback
import app.feed.LocalVideoPlayerHolder
import app.feed.CreativeToolLog
import kotlin.jvm.internal.Ref.LongRef
import app.feed.InstallConfig
import app.feed.InstallType
import app.feed.CommandDispatcher
import app.feed.MusicDownloadApi
import app.feed.RecordMusicDownloadContinuation
import app.feed.MusicInfoResolver
import app.feed.MusicPathUtils
import app.feed.MusicPermissionCallback
import app.feed.MusicPermissionConfig
import app.feed.ConfigSnapshot
import app.feed.ConfigBuilder
import app.feed.NetworkRecoverListener
import app.feed.NetworkTypeResolver
import app.feed.NullTask
import app.feed.ObjectRef4
import app.feed.MediaCacheDownloadRequest
import app.feed.PreloadSwitch
import app.feed.MessageCodeHolder
import app.feed.VideoMuteCompileConfig
import app.feed.PublishAutoRetryConfig
import app.feed.PublishRecoverManager
import app.feed.PublishManager
import app.feed.PublishProgressFragment
import app.feed.PublishProgressHolder
import app.feed.PublishProgressPanel
import app.feed.PublishSessionManager
import app.feed.PublishRecoverSwitch
import app.feed.PublishRetryConfig
import app.feed.PublishServiceBinderHelper
import app.feed.TextPair
import app.feed.SdCardCleanContinuation
import app.feed.SdCardCleanSwitch
import app.feed.StorageStatus
import app.feed.StorageChecker
import app.feed.SequencePublishProgressFragment
import app.feed.ServiceRegistry
import app.feed.ResultHolder
import app.feed.SettingTypeMapping
import app.feed.VeConfigStore
import app.feed.ShareDownloadCallback
import app.feed.StateListener
import app.feed.StringChecks
import app.feed.SystemUploadContinuation
import app.feed.TaskExecutor
import app.feed.KindSwitchTaskContinuation
import app.feed.ToastBuilder
import app.feed.ToastHelper
import app.feed.DraftsDescInfo
import app.feed.ToolStateHolder
import app.feed.ToolsInitializer
import app.feed.TextTooltipBuilder
import app.feed.TooltipPosition
import app.feed.UpdateLynxSharedDataResult
import app.feed.VideoCache
import app.feed.VideoEngineInitializer
import app.feed.VideoImportChecker
import app.lambda.CacheCleanCallable
import app.lambda.FileCopyCallable
import app.lambda.FunctionObserver
import app.lambda.MediaImportCallable
import app.lambda.ModuleReadyObserver
import app.lambda.SelfRemovingObserver
import Y.ACallableS4S0100000_1
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewConfig
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo
import com.ss.android.ugc.aweme.creativetool.common.model.ExternalContext
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo
import com.ss.android.ugc.aweme.creativetool.edit.EditContext
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams
import com.ss.android.ugc.aweme.creativetool.model.AVDuetItem
import com.ss.android.ugc.aweme.creativetool.model.AVMusic
import com.ss.android.ugc.aweme.creativetool.model.edit.ReplaceMusicContext
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageEditInfo
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageOriginInfo
import com.ss.android.ugc.aweme.creativetool.record.RecordMonitorData
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator
import com.ss.android.ugc.aweme.utils.GsonHolder
import com.ss.android.ugc.aweme.utils.NetworkObserverServiceImpl
import com.zhiliaoapp.musically.tg.R
import java.io.File
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

/** 创作工具 API 接口实现 */
class CreativeToolImpl : CreativeToolApi {
    /**
     * Set to true only at the end of init and never reset in this class. While
     * DisableLoadVeForLaunch is on, a second init call sees this flag and returns early.
     */
    var initialized = false

    /**
     * The provider is built on the first getSession call, and that same instance is returned on
     * every later call.
     */
    val lazyImpl = lazy { CreativeToolInfoProvider() }

    val recentKeys = linkedSetOf<String>()

    /**
     * When creative tools are on, ConfigLoadTask.instance runs on the IO executor. When they are
     * off, NullTask runs in the background, so callers get a task back in both cases.
     */
    override fun getRecordConfig(): TaskExecutor<DraftsDescInfo> {
        if (isCreativeEnabled()) {
            return TaskExecutor.call(
                ConfigLoadTask.instance, ExecutorProvider.ioExecutor(),
                null
            ) as TaskExecutor<DraftsDescInfo>
        }
        return TaskExecutor.callInBackground(NullTask.instance) as TaskExecutor<DraftsDescInfo>
    }

    /**
     * Passes all four arguments straight to MusicDownloadApi.downloadMusic, with a fixed false as
     * the fifth, and returns that download task.
     */
    override fun queryEffects(
        query: String?,
        enterFrom: String?,
        chanlenge: String?,
        skipEmpty: Boolean
    ): TaskExecutor<DownloadResult> {
        return MusicDownloadApi.downloadMusic(query, enterFrom, chanlenge, skipEmpty, false)
    }

    /**
     * Imports the given media. When creative tools are off, it only shows a toast and installs or
     * checks the module, reporting through ShareDownloadCallback. When they are on, it starts the
     * video engine, resolves any template music named in config, imports the media on the IO
     * executor and hands the result to SystemUploadContinuation on the UI thread. If no task chain
     * can be set up, callback receives -1000.
     */
    override fun processMedia(
        host: FragmentActivity,
        mediaUris: List<String>,
        config: Bundle?,
        callback: (Int) -> Unit
    ) {
        // Runs before the enabled check, so stored recover infos are cleared on every call,
        // whichever branch follows.
        PublishRecoverManager.clearRecoverInfos()
        if (!isCreativeEnabled()) {
            // Wraps the uris, config and callback. Below it is invoked with true when the module
            // is already loaded and with false when no install service exists. Otherwise it waits
            // for install state changes.
            val builder = ShareDownloadCallback("system_upload", mediaUris, config, callback)
            val type = "system_upload"
            // The toast is shown before the module checks, so it appears in all three outcomes of
            // this branch.
            ToastBuilder.makeText(host, R.string.c_o).show()
            if (AabCamChecker.isDecoded()) {
                builder.invoke(true)
                return
            }

            val service = AabCamChecker.getService()
            if (service == null) {
                builder.invoke(false)
                return
            }

            // The observer is attached with host as lifecycle owner, so LiveData stops delivering
            // once host is destroyed. It is registered before install is called, so state changes
            // caused by the install are not missed.
            val data = service.getStateLiveData()
            val finish = FunctionObserver(builder, 75)
            data.observe(host, SelfRemovingObserver(data, finish, 2))
            // The install is tagged with enterFrom "system_upload", the same value given to the
            // callback wrapper above.
            val params = InstallConfig()
            params.enterFrom = type
            service.install(host, params)
            return
        }

        // The engine is started before the import task is created, so media reading on the IO
        // thread finds it ready.
        VideoEngineInitializer.INSTANCE.init(host.application)

        // A mutable holder that starts at 0 and is handed to MediaImportCallable, so a value
        // written there stays reachable through this reference.
        val time = LongRef()

        time.element = 0L
        val checker = VideoImportChecker()
        // HEIC and HEIF are always in the list, and GIF is added only when ClipFeatureFlags is
        // off. For example, flag on gives two types and flag off gives three.
        val types = mutableListOf("image/heic", "image/heif")
        if (!ClipFeatureFlags.isFlagEnabled()) {
            types.add("image/gif")
        }

        // Stays null unless the initial model carries a non-empty template id and a lookup task
        // could be created. The same value goes to both the import callable and the continuation.
        var templateTask: TaskExecutor<*>? = null
        // A null config gives null, and runCatching turns any exception from reading or parsing
        // the JSON into null, so a bad model only drops the template music and the import still
        // runs.
        val initialModel = runCatching {
            if (config == null) {
                null
            } else {
                Gson().fromJson(config.getString("creative_initial_model"), CreativeInitialModel::class.java)
            }
        }.getOrNull()
        if (initialModel != null) {
            val id = initialModel.capCutTemplateMusic?.templateId
            if (!id.isNullOrEmpty()) {
                // Reads the values that saveTemplateMusic stored under keys built from this
                // template id. A missing music id reads as null and a missing start time as 0.
                val musicId = CcTemplateStorage.repo.getString(
                    CcTemplateStorage.musicIdKey(
                        id
                    ), null
                )
                val startTime = CcTemplateStorage.repo.getInt(
                    CcTemplateStorage.musicStartTimeKey(id),
                    0
                )
                // Built only when a stored id is present and non-empty. For example, a template
                // saved with music "m1" at 1500 gives CcTemplateMusicInfo("m1", 1500), and a
                // template never saved gives null.
                val localMusic = if (musicId != null && StringChecks.isNotEmpty(musicId)) {
                    CcTemplateMusicInfo(musicId, startTime)
                } else null

                // Both holders start empty. musicRef is given to both continuations below, so the
                // step that runs second works on the same holder as the first.
                val musicRef = ObjectRef4<Any?>()
                musicRef.element = null
                val infoRef = ObjectRef4<Any?>()
                infoRef.element = null

                // A stored music id takes priority and is fetched with getMusicList. Without one,
                // the template id is queried; that id is non-empty here because of the check
                // above. A throw from that query is caught and leaves task null.
                val task: TaskExecutor<*>? = if (StringChecks.isNotEmpty(localMusic?.musicId)) {
                    HomePageServiceImpl.getHomePageService(false)
                        .getMusicList(localMusic?.musicId, 0)
                } else if (StringChecks.isNotEmpty(id)) {
                    runCatching {
                        HomePageServiceImpl.getHomePageService(false)
                            .queryMusicByTemplateId(id)
                    }.getOrNull()
                } else null

                // templateTask is set only when both onSuccess steps return a task. Otherwise the
                // import runs with null and no template music.
                if (task != null) {
                    val next = task.onSuccess(KindSwitchTaskContinuation(musicRef, infoRef, 6))
                    if (next != null) {
                        templateTask = next.onSuccess(KindSwitchTaskContinuation(musicRef, localMusic, 7))
                    }
                }
            }
        }

        // Runs the import on the IO executor with the uris, the type list, the time holder, the
        // checker and the optional template task.
        val importTask = TaskExecutor.call(
            MediaImportCallable(
                mediaUris,
                types,
                time,
                checker,
                templateTask,
                1
            ), ExecutorProvider.ioExecutor(), null
        )
        // The continuation runs on the UI thread. If either the call or continueWith returns null,
        // no continuation is attached and the caller is told directly with -1000.
        if (importTask == null || importTask.continueWith(
                SystemUploadContinuation<Any?, Any?>(callback, host, mediaUris, templateTask),
                TaskExecutor.UI_THREAD_EXECUTOR,
                null
            ) == null
        ) {
            callback(-1000)
        }
    }

    /**
     * Registers with the shared PublishManager. The single-argument removeListener further down
     * undoes this.
     */
    override fun addListener(listener: ToolLogger) {
        PublishManager.instance().addListener(listener)
    }

    /**
     * Deletes files under the creative tool root that no draft, publish session or configured path
     * refers to. For UNLOCKED_FILES the config paths are joined with
     * CreativeToolFileUtils.getFileList(); for example, filePaths [a] and list [b] give [a, b],
     * and null filePaths give [b]. For other types only the config paths are used, and these may
     * be null.
     */
    override fun bindConfig(c: CacheCleanConfig) {
        val paths = if (c.cacheType == CacheCleanType.UNLOCKED_FILES) {
            c.filePaths?.let { it + CreativeToolFileUtils.getFileList() }
                ?: CreativeToolFileUtils.getFileList()
        } else {
            c.filePaths
        }
        CreativeToolLog.debug("Clean caches with config: ${c.cacheType}")
        // Each draft adds every file path it refers to, so files still in use survive the sweep
        // below.
        val allFiles = DraftQuery.queryAll()
        val collected = ArrayList<String?>()
        for (draftContext in allFiles) {
            val files = ArrayList<String?>()

            val segment = draftContext.previewInfo.musicSegment
            if (segment != null) {
                // 把音频片段的文件加入白名单
                files.add(segment.path)
                // Both beat files are added only when beatsInfo is present. Null entries are
                // allowed here and are filtered out before matching.
                segment.music.beatsInfo?.run {
                    files.add(mergedBeats)
                    files.add(audioEffectOnset)
                }
            }

            // 剪辑页面产物文件
            for (videoSegment in draftContext.previewInfo.segments) {
                files.add(videoSegment.filePath)
                files.add(videoSegment.audioPath)
            }
            // 其余剪辑页面参数
            draftContext.previewInfo.audioRecorderParam.run {
                files.add(extraUrl)
                files.add(audioUrl)
            }

            // 合拍页面
            draftContext.duetContext?.run {
                // The layout and duet video paths are checked for emptiness before they are added;
                // the other entries rely on the later filter.
                if (StringChecks.isNotEmpty(layoutItem?.path)) {
                    files.add(layoutItem!!.path)
                }
                if (StringChecks.isNotEmpty(duetItem.videoLocalPath)) {
                    files.add(duetItem.videoLocalPath)
                }
            }
            draftContext.stickerContext?.run {
                files.addAll(infoStickers.map { sticker -> sticker.path })
                files.addAll(textStickers.map { sticker -> sticker.path })
            }
            draftContext.filterContext?.run {
                files.addAll(filterItems.map { filter -> filter.filterPath })
            }

            files.add(draftContext.coverInfo.mediaPath)
            // The creation id is whitelisted as a plain string. Because matching is by substring,
            // any file whose absolute path contains it, such as one inside a folder named after
            // the id, is kept.
            files.add(draftContext.creativeInfo.creationId)
            collected.addAll(files)
        }
        // Ids of publish sessions are added the same way, so files whose paths contain one of
        // these ids are not deleted.
        collected.addAll(PublishSessionManager.sessionIdsList)
        paths?.let { collected.addAll(it) }
        // Keeps only entries that StringChecks.isNotEmpty accepts, and toSet removes duplicates
        // that several drafts share.
        val whitelist = collected.filter { StringChecks.isNotEmpty(it) }.toSet()

        // FileHelper.collectFiles fills candidates with the files it finds starting from the tool
        // root.
        val root = File(CreativeToolPaths.creativeToolPath)
        val candidates = ArrayList<File>()
        FileHelper.collectFiles(root, candidates)
        for (file in candidates) {
            // Files inside a whitelisted path are kept
            val matched = whitelist.firstOrNull { one -> one != null && file.absolutePath.contains(one) }
            if (matched != null) {
                continue
            }

            // exists() skips a candidate that is already gone. The result of delete is not
            // checked, so a file that cannot be removed is only logged.
            if (!whitelist.contains(file.absolutePath) && file.exists()) {
                CreativeToolLog.info("CreativeToolCacheClean: deleted file: ${file.absolutePath}")
                file.delete()
            }
        }
    }

    /**
     * A missing source file is reported through the handler as progress -1005 and no task is
     * started. Otherwise the work runs as ACallableS4S0100000_1 on the default executor.
     */
    override fun registerCallback(registerCallback: VideoMuteCompileConfig) {
        val context = MessageCodeHolder(registerCallback)
        if (!FileHelper.exists(context.owner.sourcePath)) {
            context.handler.setProgress(-1005)
            return
        }
        TaskExecutor.call(ACallableS4S0100000_1(context, 65), ExecutorProvider.defaultExecutor(), null)
    }

    /**
     * Launches recording. After logging, it may start a preload, refuses while a publish is
     * active, may clean the SD card first, and otherwise hands off to startDuetRecord, which
     * chooses between the duet and normal paths.
     */
    override fun openEditor(activity: Activity, y: RecordConfig) {
        CreativeToolLog.warn(
            "DATA ANALYSIS launchRecord " + y.baseParams.enterFrom + " " + y.baseParams.shootWay +
                    " " + PublishSessionManager.hasActivePublish()
        )
        // This task is started before the publishing check, so it runs even when the launch is
        // then refused.
        if (PreloadSwitch.isEnabled()) {
            TaskExecutor.call(ACallableS4S0100000_1(activity, 35))
        }
        // A launch is refused while a publish is active, unless ClipFeatureFlags is on. The refusal is
        // logged as launch_exit so it shows up in launch statistics.
        val isPublishing = if (!ClipFeatureFlags.isFlagEnabled() && PublishSessionManager.hasActivePublish()) {
            ToastHelper.create(activity, R.string.cg9).show()
            true
        } else {
            false
        }
        if (isPublishing) {
            CreativeToolLog.warn("CreativeToolImpl", "Could not launch record since it is publishing")
            val shootWay = y.baseParams.shootWay
            PerfErrorReporter.reportPerfError(y.baseParams.enterFrom, shootWay, null, "launch_exit", "in_publishing")
            return
        }
        // The storage check runs only when SdCardCleanSwitch is on. Any status other than
        // NO_AVAILABLE_SIZE falls through to the normal launch.
        if (!SdCardCleanSwitch.isEnabled()) {
            CreativeToolLog.debug("CreativeToolImpl", "No need to check and cleanup SD card")
        } else {
            val status = StorageChecker.check()
            CreativeToolLog.debug("CreativeToolImpl", "SD card status: $status")
            if (status == StorageStatus.NO_AVAILABLE_SIZE) {
                // Holds at most one path, the duet video's local file, so the cleanup does not
                // delete the video about to be used.
                val keepPaths = ArrayList<String>()
                val item = y.duetItem
                if (item != null) {
                    val path = item.videoLocalPath
                    if (path != null) {
                        keepPaths.add(path)
                    }
                }
                // The cleanup runs on the default executor and SdCardCleanContinuation resumes on
                // the UI thread with the activity and config. startDuetRecord is not called here
                // in that case.
                TaskExecutor.call(CacheCleanCallable(this, keepPaths, 5), ExecutorProvider.defaultExecutor(), null)
                    .continueWith(SdCardCleanContinuation(this, activity, y), TaskExecutor.UI_THREAD_EXECUTOR, null)
                return
            }
        }
        // Reached only when nothing above refused or deferred the launch.
        startDuetRecord(activity, y)
    }

    /**
     * Decides how to open the recorder when music may still need downloading. Without music, the
     * config is used as it is. A missing file with delayDownload set goes through the b1 and
     * permission-mode checks. A downloaded file, or b2 false, opens with delayDownload false, and
     * b2 true downloads first.
     */
    override fun openEditorWithOptions(
        host: Activity, y: RecordConfig,
        b1: Boolean, b2: Boolean
    ) {
        // With no music there is nothing to download, so the config is passed on unchanged.
        if (y.music == null) {
            CreativeToolLog.info("downloadMusicAndJumpRecord, no music")
            openEditor(host, y)
            return
        }
        // The music counts as downloaded only if a file exists at the path derived from its
        // musicId.
        val isMusicDownloaded = FileHelper.exists(MusicPathUtils.getMusicPath(y.music!!.musicId))
        if (!isMusicDownloaded && y.delayDownload) {
            // With b1 false the permission checks are skipped and the config keeps delayDownload
            // true.
            if (!b1) {
                openEditor(host, y)
                CreativeToolLog.info("downloadMusicAndJumpRecord, no needCheckPermission")
                return
            }
            if (MusicPermissionConfig.isPermissionMode()) {
                // Modes other than 2 and 3 open with the config unchanged. Mode 3 can request
                // permission below, while mode 2 without permission falls to the forced copy.
                if ((MusicPermissionConfig.getMode() == 2 || MusicPermissionConfig.getMode() == 3).not()) {
                    openEditor(host, y)
                    CreativeToolLog.info(
                        "downloadMusicAndJumpRecord,  " +
                                "not check permission launchRecord "
                    )
                    return
                }
                // If permission is already granted, the config keeps delayDownload true.
                if (CreativeServices.defaultService.getShareSupportProvider().hasPermission(host)) {
                    openEditor(host, y)
                    CreativeToolLog.info("downloadMusicAndJumpRecord,  hasPermission launchRecord ")
                    return
                }
                // Mode 3 asks for permission and stops here. MusicPermissionCallback receives this
                // object, the host and the config to continue from the result.
                if (MusicPermissionConfig.getMode() == 3) {
                    CreativeToolLog.info("downloadMusicAndJumpRecord,  apply permission ")
                    val permission = CreativeServices.defaultService.getShareSupportProvider().getSupportedPermissions()
                    CreativeServices.defaultService.getShareSupportProvider().requestPermissions(
                        host, permission, MusicPermissionCallback(this, host, y), "music_shoot_same"
                    )
                    return
                }
                // For example, mode 2 without permission lands here and opens with delayDownload
                // false.
                CreativeToolLog.info(
                    "downloadMusicAndJumpRecord,  not appley  permission  force " +
                            "no delay download"
                )
                // The copy keeps every field except the ninth argument, delayDownload, which is
                // set to false. Its position matches the one launchRecordAfterDownload passes
                // through.
                openEditor(
                    host,
                    RecordConfig(
                        y.baseParams, y.music, y.challenge, y.effect, y.duetItem, y.pendingAabDownload,
                        y.replaceEnabled, y.effectEnabled, false,
                        y.replaceMusicContext, y.tag, y.muted
                    )
                )
                return
            }
            // With permission mode off, a delayed download is not allowed, so the editor opens
            // with delayDownload false.
            openEditor(
                host,
                RecordConfig(
                    y.baseParams, y.music, y.challenge, y.effect, y.duetItem, y.pendingAabDownload,
                    y.replaceEnabled, y.effectEnabled, false,
                    y.replaceMusicContext, y.tag, y.muted
                )
            )
            return
        }
        // The file is already present, so there is nothing to delay and delayDownload is cleared.
        if (isMusicDownloaded) {
            openEditor(
                host,
                RecordConfig(
                    y.baseParams, y.music, y.challenge, y.effect, y.duetItem, y.pendingAabDownload,
                    y.replaceEnabled, y.effectEnabled, false,
                    y.replaceMusicContext, y.tag, y.muted
                )
            )
            CreativeToolLog.info(
                "downloadMusicAndJumpRecord, musicDownloaded: " + isMusicDownloaded +
                        ", delayDownload: " + y.delayDownload
            )
            return
        }
        // b2 downloads the music before opening the editor, and RecordMusicDownloadContinuation resumes
        // on the UI thread. Otherwise the editor opens at once with delayDownload false.
        if (b2) {
            // The continuation receives this object, the host and the original config, and runs on
            // the UI thread after the download task finishes.
            queryEffects(y.music!!.uri, y.music!!.musicId, y.baseParams.enterFrom, true)
                .continueWith(RecordMusicDownloadContinuation(this, host, y), TaskExecutor.UI_THREAD_EXECUTOR, null)
            CreativeToolLog.info("downloadMusicAndJumpRecord, musicDownloaded: false, firstDownloadMusic: " + y.delayDownload)
            return
        }
        // Reached when the music is missing, delayDownload is off and b2 is false.
        openEditor(
            host,
            RecordConfig(
                y.baseParams, y.music, y.challenge, y.effect, y.duetItem, y.pendingAabDownload,
                y.replaceEnabled, y.effectEnabled, false,
                y.replaceMusicContext, y.tag, y.muted
            )
        )
    }

    /**
     * Opens the video editor from existing segments. It refuses when the replace-music id is still
     * pending publish. Otherwise it maps each segment to a VideoSegmentInfo, builds fresh mob
     * params stamped with the current time, and passes the replace-music context through
     * ExternalContext to navigator.openEdit.
     */
    override fun launchEdit(activity: Activity, i1: EditConfig) {
        CreativeToolLog.warn("DATA ANALYSIS launchEdit " + i1.mobParams.enterFrom + " " + i1.mobParams.shootWay)
        // When this returns true, a dialog has already been shown and nothing is opened.
        if (showPublishingDialogIfNeeded(activity, i1.replaceMusicContext)) {
            return
        }
        val navigator = CreativeServices.defaultService.getNavigator()
        // Segments are required. A null list throws IllegalArgumentException before anything is
        // built.
        val videos = i1.segments ?: throw IllegalArgumentException("")
        // Each segment keeps its file path and duration, and its clip start time, speed and volume
        // are copied into SegmentClipInfo.
        val segments = videos.map { video ->
            val info = SegmentClipInfo(0L, video.clip.startTime, video.clip.speed, video.clip.volume, 0)
            VideoSegmentInfo(
                filePath = video.path,
                duration = video.duration,
                clipInfo = info
            )
        }
        val info = EditPreviewInfo(segments, null, null, null, null, null, null, 0xFE)
        val info1 = CreativeInfo(originalMode = 0)
        val params = i1.mobParams
        // The launch time is taken here, so the new mob params record when the editor was opened,
        // not the caller's original time.
        val currentTimeMillis = System.currentTimeMillis()
        val params1 = AVBaseMobParams.create(
            params.shootWay, params.enterFrom, params.shootEnterFrom, currentTimeMillis, params.isInMainActivity
        )
        val context = i1.replaceMusicContext
        val context1 = ExternalContext(null, null, null, null, context, 0x7F)
        navigator.openEdit(activity, EditContext(info1, params1, info, context1, null, null, null, null, null, null, null, null, null, null, null, 0x7FF0), false)
    }

    /**
     * The show count and last show time are kept in AppSettings, so the limits hold across app
     * restarts.
     */
    override fun showCaptureTooltip(activity: Activity, mCaptureButton: View?) {
        val keva = AppSettings.repo
        val isShowCount = keva.getInt("key_capture_tooltip_show_count", 0)
        // Before the first show the stored time defaults to 0, so the gap is large enough.
        val isGapEnough =
            System.currentTimeMillis() - AppSettings.repo.getLong(
                "key_capture_tooltip_show_time",
                0L
            ) >= TimeUnit.HOURS.toMillis(24L)
        // The tooltip is shown at most 3 times, at least 24 hours apart, and only while
        // ClipFeatureFlags is on.
        val shouldShowTooltip =
            ClipFeatureFlags.isFlagEnabled() && isShowCount < 3 && isGapEnough
        CreativeToolLog.debug("CreativeToolImpl", "showCaptureTooltip, shouldShow: $shouldShowTooltip, showCount: $isShowCount, outOfTimeGap: $isGapEnough")
        // For example, with the flag on, a count of 2 and a last show 25 hours ago, the tooltip
        // shows and the count becomes 3, which blocks every later call.
        if (shouldShowTooltip) {
            // The count and time are stored before the popup is created, so a failure while
            // showing still counts as a show.
            AppSettings.repo.storeInt("key_capture_tooltip_show_count", isShowCount + 1)
            val time = System.currentTimeMillis()
            AppSettings.repo.storeLong("key_capture_tooltip_show_time", time)
            val builder = TextTooltipBuilder(activity)
            builder.setAnchorView(mCaptureButton)
            builder.text = AppContextHolder.application.getString(R.string.cub)
            builder.setPosition(TooltipPosition.TOP)
            // The popup sits above the capture button and its duration is set to 5000 ms.
            builder.setDuration(5000L)
            builder.createPopup().show()
        }
    }

    /**
     * The params argument is not read. The home screen opens only while creative tools are
     * enabled.
     */
    override fun launchWithParams(activity: Activity, params: AVBaseMobParams?) {
        if (isCreativeEnabled()) {
            CreativeServices.defaultService.getNavigator().openHome(activity)
        }
    }

    /**
     * Sets up the tool libraries and the video engine. With DisableLoadVeForLaunch off, every call
     * runs in full. With it on, only the first call runs, and that call skips ToolsInitializer.
     */
    override fun init(context: Application) {
        if (DisableLoadVeForLaunch.isDisableLoadVeForLaunch() && initialized) {
            CreativeToolLog.info("ToolsInitialize, ignore CreativeImpl.initialize")
            return
        }
        // The stack trace of a new Throwable is logged so each call records where it came from.
        CreativeToolLog.info("ToolsInitialize, CreativeImpl.initialize, ${Log.getStackTraceString(Throwable())}")
        if (!DisableLoadVeForLaunch.isDisableLoadVeForLaunch()) {
            ToolsInitializer.init()
        }
        VideoEngineInitializer.INSTANCE.init(context)
        // Replaces the shared lazy Gson, so JsonUtils builds a new instance on its next use.
        JsonUtils.gsonLazy = lazy { Gson() }
        initialized = true
    }

    /**
     * Copies typed tool settings from params into the ToolStateHolder store. The store is cleared
     * first, so after each call it holds only the keys that VeConfigStore lists, that appear in
     * params and that converted without error.
     */
    override fun setGson(params: JsonObject) {
        ToolStateHolder.keva().clear()
        for ((key, value) in VeConfigStore.getInstance().values) {
            // An entry is used only if its config value is non-null, its key is non-empty and
            // params contains the key; all other entries are left out of the store.
            if (value != null && !TextUtils.isEmpty(key) && params.has(key)) {
                try {
                    // getAsJsonPrimitive throws when the value is an object or array. The catch
                    // below logs that and moves on to the next key.
                    val j = params.getAsJsonPrimitive(key)
                    if (j != null) {
                        val type = value.type
                        // Type 0 is skipped. Other types are shifted down by one to index
                        // SettingTypeMapping.ordinals.
                        if (type != 0) {
                            when (SettingTypeMapping.ordinals[type - 1]) {
                                // The int branch also accepts booleans. For example, true is
                                // stored as 1 and false as 0.
                                1 -> ToolStateHolder.keva().storeInt(
                                    key,
                                    if (j.isBoolean) (if (j.asBoolean) 1 else 0) else j.asInt
                                )

                                // The boolean branch also accepts numbers. For example, 0 is
                                // stored as false and 2 as true.
                                2 -> ToolStateHolder.keva().storeBoolean(
                                    key,
                                    if (j.isNumber) j.asNumber.toInt() != 0 else j.asBoolean
                                )

                                3 -> ToolStateHolder.keva().storeFloat(key, j.asFloat)

                                4 -> ToolStateHolder.keva().storeString(key, j.asString)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Failures are only printed, so one bad entry does not stop the rest of the
                    // loop.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Retries the publish for this uri only while PublishRecoverSwitch is on; otherwise the call
     * does nothing.
     */
    override fun reportEvent(uri: String?) {
        if (PublishRecoverSwitch.isEnabled()) {
            CreativePublishRecover.retryPublish(uri)
        }
    }

    /**
     * Writes the values that processMedia reads back for the same template id, using the same two
     * key builders.
     */
    override fun saveTemplateMusic(templateId: String, musicId: String, startTime: Int) {
        CcTemplateStorage.repo.storeString(CcTemplateStorage.musicIdKey(templateId), musicId)
        CcTemplateStorage.repo.storeInt(CcTemplateStorage.musicStartTimeKey(templateId), startTime)
    }

    /**
     * Shows a publish progress fragment in the given activity. It returns without effect if tools
     * are off, the activity has been collected, or the API is missing or not ready. Either
     * fragment is registered as a PublishManager listener and kept in PublishProgressHolder so
     * dismissPublishProgress can hide it.
     */
    override fun addListener(
        activity: WeakReference<FragmentActivity>,
        listener: StateListener,
        isDiskResume: Boolean
    ) {
        if (!isCreativeEnabled()) return
        val act = activity.get() ?: return

        // The API instance is looked up again here, and it must report isReady before any fragment
        // is added.
        val api = CreativeToolApiProvider.getApi(true)
        if (api == null || !api.isReady()) {
            return
        }

        val config = PublishServiceBinderHelper(listener)
        val supportFragmentManager = act.supportFragmentManager

        // With the flag on, a sequence fragment is used, and it needs no session data beyond the
        // disk-resume flag.
        if (ClipFeatureFlags.isFlagEnabled()) {
            val dialog = SequencePublishProgressFragment()
            val args = Bundle()
            args.putBoolean("is_disk_resume", isDiskResume)
            dialog.setArguments(args)
            dialog.publishSubscription = config
            // The fragment is registered for publish updates before it is committed.
            PublishManager.instance().addListener(dialog)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.c2g, dialog, "SequencePublishProgressFragment")
            transaction.setCustomAnimations(R.anim.bj, R.anim.bk)
            // commitAllowingStateLoss does not throw when the activity has already saved its
            // state.
            transaction.commitAllowingStateLoss()
            // Only a weak reference is stored, so the holder does not keep the fragment alive.
            PublishProgressHolder.current = WeakReference(dialog)
        } else {
            // The single-fragment path needs at least one active session; with none, it logs and
            // returns before onStart.
            val recoverList = PublishSessionManager.getActivePublishSessions()
            if (recoverList.isEmpty()) {
                CreativeToolLog.error("PublishServiceBinderHelper", "Empty publishing sessions")
                return
            }

            val dialog = PublishProgressFragment()
            val arg = Bundle()
            // Only the first active session supplies the cover path and creation id.
            arg.putString("cover_path", recoverList.first().sessionData.context.cover.mediaPath)
            arg.putString(
                "creation_Id",
                recoverList.first().id
            )
            arg.putBoolean("is_disk_resume", isDiskResume)

            dialog.setArguments(arg)
            dialog.presenter = config
            PublishManager.instance().addListener(dialog)
            val tag = PublishProgressFragment.TAG
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.c2g, dialog, tag)
            transaction.setCustomAnimations(R.anim.bj, R.anim.bk)
            transaction.commitAllowingStateLoss()
            PublishProgressHolder.current = WeakReference(dialog)
        }

        // Called on both fragment paths after the fragment is added, but not on the early returns.
        config.onStart()
    }

    /**
     * Sets up publish recovery and does nothing while PublishRecoverSwitch is off. When retry is
     * disabled, or the network is available, the disk-resume retry runs at once. Otherwise a
     * network observer is registered so the retry can follow once the network returns.
     */
    override fun release() {
        if (PublishRecoverSwitch.isEnabled()) {
            // DraftLogoutCleaner is registered as a logout listener when either auto-retry or
            // retry is enabled.
            if (PublishAutoRetryConfig.isPublishAutoRetry() || PublishRetryConfig.isPublishRetryEnabled()) {
                AccountManager.getService().addLogoutListener(DraftLogoutCleaner())
            }
            // For example, with retry disabled the resume runs immediately, even with no network.
            if (!PublishRetryConfig.isPublishRetryEnabled() ||
                NetworkTypeResolver.isNetworkAvailable(AppContextHolder.application)
            ) {
                CreativePublishRecover.retryDiskResumePublish()
                return
            }
            // 网络恢复后再重试上传草稿
            val networkObserver = ObjectRef4<ConfigSnapshot?>()
            // The holder starts empty and is given to the listener before the snapshot exists.
            // Filling it afterwards lets the listener reach its own snapshot through the holder.
            networkObserver.element = null
            val observerCallback = NetworkRecoverListener(networkObserver)
            val d = ConfigBuilder()
            d.context = AppContextHolder.application
            d.listener = observerCallback
            networkObserver.element = ConfigSnapshot(d)
            // The registered observer is the snapshot that wraps the listener.
            NetworkObserverServiceImpl.getInstance().addObserver(networkObserver.element)
        }
    }

    /**
     * Undoes the single-argument addListener on the same PublishManager.
     */
    override fun removeListener(
        listener: ToolLogger
    ) {
        PublishManager.instance().removeListener(listener)
    }

    /**
     * Downloads the duet video and layout, then enters the duet, for params whose duet item was
     * already checked (as startDuetRecord does after its checks). A null duet item throws.
     */
    fun checkAndStartDuet(host: Activity, y: RecordConfig) {
        // The monitor data pairs the record config's own time with the time of this call.
        val mobEventInfo = RecordMonitorData(
            y.baseParams.curTimeMs,
            System.currentTimeMillis()
        )
        // The duet item is unwrapped with !!, so a config without one throws here. The call goes
        // to the private companion overload.
        checkAndStartDuet(host, y, y.duetItem!!, mobEventInfo)
    }

    /**
     * Starts recording. With a duet item, it runs the duet checks and then either starts the duet
     * or installs the module. Without one, it opens the recorder through the navigator with
     * EffectPreloadTask. Stored recover infos are cleared first on both paths.
     */
    fun startDuetRecord(
        host: Activity,
        y: RecordConfig
    ) {
        PublishRecoverManager.clearRecoverInfos()
        if (y.duetItem != null) {
            val mobEventInfo = RecordMonitorData(
                y.baseParams.curTimeMs,
                System.currentTimeMillis()
            )

            val duetItemModel = y.duetItem!!
            // 需要先判断是否能合拍，否则退出
            if (duetItemModel.itemDuet != 0 && AccountManager.getService().getUid() != duetItemModel.authorId) {
                // Duet is refused when itemDuet is non-zero and the current user is not the
                // author. For example, the author can still duet their own item.
                ToastHelper.create(host, R.string.d4a).show()
                AppEventLogger.onEventV3("duet_ban_toast_show")
                return
            }

            // A videoLength above 60500 is refused with a toast; 60500 itself is accepted.
            if (duetItemModel.videoLength > 60500) {
                ToastHelper.create(host, R.string.d45).show()
                return
            }
            // Set only on the first attempt, so repeated taps keep the earliest click time.
            if (duetItemModel.startClickTime == null) {
                duetItemModel.startClickTime = System.currentTimeMillis()
            }
            // With the module already loaded, the duet service must exist before the download
            // starts.
            if (AabCamChecker.isDecoded()) {
                if (DuetServiceFactory.getDuetService() == null) {
                    ToastHelper.create(host, R.string.dsx)
                        .show()
                    return
                }
                checkAndStartDuet(host, y, duetItemModel, mobEventInfo)
                return
            }

            // If the dispatcher returns no module, nothing is installed and the call ends
            // silently.
            val moduleApi = CommandDispatcher.get("post_video_2")
            if (moduleApi != null) {
                val loadParams = InstallConfig()
                loadParams.installType = InstallType.SILENT
                moduleApi.install(host, loadParams)
                val future = ModuleReadyObserver(moduleApi, host, y, 0)
                // observeForever has no lifecycle owner, so this observer keeps receiving state
                // changes until something removes it.
                moduleApi.getStateLiveData().observeForever(future)
            }
            return
        }
        val mobEventInfo = RecordMonitorData(
            y.baseParams.curTimeMs,
            System.currentTimeMillis()
        )
        // The shoot source is recorded before the editor is launched on the normal path.
        CreativePermissionManager.shootSource = y.baseParams.enterFrom
        CreativeServices.defaultService.getNavigator()
            .launchEditor(host, EffectPreloadTask(this, y, host, mobEventInfo))
    }

    /**
     * Opens the image editor from given images, in the same way launchEdit does for video. Each
     * image becomes ImageData with origin size, a long-image flag and its index. The album and
     * preview config both use the size from PhotoModePreviewSizeConfig, and originalMode is 3.
     */
    override fun launchImageEdit(activity: Activity, i1: EditConfig) {
        CreativeToolLog.warn("DATA ANALYSIS launchImageEdit " + i1.mobParams.enterFrom + " " + i1.mobParams.shootWay)
        if (showPublishingDialogIfNeeded(activity, i1.replaceMusicContext)) {
            return
        }
        val navigator = CreativeServices.defaultService.getNavigator()
        // Images are required. A null list throws IllegalArgumentException.
        val images = i1.images ?: throw IllegalArgumentException("")
        // Ids join the path, the index and the current time. For example, two entries for the same
        // path still differ by index, as in "/a.jpg_0_<millis>" and "/a.jpg_1_<millis>".
        val list = images.mapIndexed { index, image ->
            val id = image.path + "_" + index + "_" + System.currentTimeMillis()
            val originInfo = ImageOriginInfo(
                image.path, image.width, image.height, image.width, image.height, image.type, 0
            )
            // Float division is used, so a height of 0 gives Infinity, or NaN when width is also
            // 0, instead of throwing. For example, 1080 by 4000 passes 0.27.
            val isLongImage = ImageRatioUtils.isLongImage(image.width.toFloat() / image.height)
            val editInfo = ImageEditInfo(0, 0f, isLongImage, 24)
            ImageData(id, originInfo, editInfo, index)
        }
        // One size lookup feeds both the album data and the preview config, so the two always
        // agree.
        val size = PhotoModePreviewSizeConfig.getPreviewSize()
        val data = ImageAlbumData(list, size.previewWidth, size.previewHeight)
        val config = EditPreviewConfig(3, size.previewWidth, size.previewHeight, false)
        val info = EditPreviewInfo(null, config, null, null, null, null, data, 0x7D)
        val info1 = CreativeInfo(originalMode = 3)
        val params = i1.mobParams
        val currentTimeMillis = System.currentTimeMillis()
        val params1 = AVBaseMobParams.create(
            params.shootWay, params.enterFrom, params.shootEnterFrom, currentTimeMillis, params.isInMainActivity
        )
        val context = i1.replaceMusicContext
        val context1 = ExternalContext(null, null, null, null, context, 0x7F)
        navigator.openImageEdit(activity, EditContext(info1, params1, info, context1, null, null, null, null, null, null, null, null, null, null, null, 0x7FF0), false)
    }

    /**
     * True only when the name is among the pending publish ids, the same set that
     * showPublishingDialogIfNeeded checks.
     */
    override fun hasFeature(featureName: String): Boolean {
        return PublishSessionManager.pendingIds.contains(featureName)
    }

    /**
     * Returns the session key's JSON, or null when there is no session for the uri or it has no
     * key.
     */
    override fun resolveUriLocal(uri: String?): String? {
        val session = SessionRegistry.sessions.get(uri)
        if (session != null) {
            val handler = session.key
            if (handler != null) {
                return handler.toJson()
            }
        }
        return null
    }

    override fun clearState() {
        PublishManager.instance().clearRecoverInfos()
    }

    /**
     * Parses status as a JSON object, finds or creates the session named by "creation_id" and
     * returns the serialized parseResponse result. A null or empty status, or any exception,
     * yields an UpdateLynxSharedDataResult with -1 instead. Without a Gson instance, the result is
     * "".
     */
    override fun reset(status: String?): String? {
        return if (status?.isNotEmpty() == true) {
            try {
                val content: JsonObject = JsonParser.parseString(status).asJsonObject
                val creationId = content.get("creation_id")
                // A missing "creation_id" passes null to getOrCreateSession.
                val state = SessionRegistry.getOrCreateSession(creationId?.asString)
                // This return leaves reset itself with "", not just the try block.
                val gson = GsonHolder.getInstance()?.getGson() ?: return ""
                gson.toJson(state.key.parseResponse(content, state.items)) ?: ""
            } catch (e: Exception) {
                // The error result carries -1 and the full stack trace as its message.
                val gson = GsonHolder.getInstance()?.getGson() ?: return ""
                gson.toJson(
                    UpdateLynxSharedDataResult(
                        -1,
                        Log.getStackTraceString(e)
                    )
                ) ?: ""
            }
        } else {
            // For example, a null or "" status gives the -1 result with the fixed "update params
            // is null..." message.
            val json =
                GsonHolder.getInstance()?.getGson()
                    ?.toJson(UpdateLynxSharedDataResult(-1, "update params is null..."))
            json ?: ""
        }
    }

    /**
     * Hides the fragment from the most recent addListener call if it has not been collected;
     * otherwise nothing happens.
     */
    override fun dismissPublishProgress() {
        val reference: Reference<*>? = PublishProgressHolder.current
        if (reference != null) {
            val panel = reference.get() as PublishProgressPanel?
            panel?.hide()
        }
    }

    override fun selectTab(uri: String?) {
        // The top activity is read before parsing and is the one the continuation later receives.
        val activity = ActivityStack.getTopActivity()

        // The argument holds AVMusic JSON. A null parse result or a parse error ends the call
        // without loading anything.
        val music = try {
            JsonUtils.getGson().fromJson(uri, AVMusic::class.java) ?: return
        } catch (ex: Exception) {
            CreativeToolLog.error("processOpenMusicTrimPage, convert2json err")
            CreativeToolLog.debug(ex)
            return
        }

        val task = MusicInfoResolver.loadSegmentAsync(music, null)
        // A null task from loadSegmentAsync skips the continuation; otherwise it runs on the UI
        // thread.
        task?.continueWith(ActivityContinuation(activity, 40), TaskExecutor.UI_THREAD_EXECUTOR, null)
    }

    /**
     * Ready means a publish is currently active in PublishSessionManager.
     */
    override fun isReady(): Boolean {
        return PublishSessionManager.hasActivePublish()
    }

    /**
     * Returns a new, empty set on every call.
     */
    override fun getSupportedTypes(): Set<String> {
        return LinkedHashSet()
    }

    override fun getDraftSummary(): CreativeDraftInfo {
        val draftIds = DraftDbHelper.queryDraftIds()
        // Drafts are counted separately from the ids listed in the database, so none is counted
        // twice. For example, 3 ids plus 5 others give a total of 8.
        val count = DraftQuery.getInstance().countExcluding(draftIds)
        val total = draftIds.size + count
        val draftTypes = DraftDbHelper.queryUserDraftCounts()
        val path: String? = CreativeToolPaths.draftPath
        // A missing draft path is reported as "".
        val rootPath = path ?: ""
        return CreativeDraftInfo("", total, draftTypes, rootPath)
    }

    override fun getSession(): TextPair {
        return lazyImpl.value
    }

    /**
     * Setting null here is seen by every observer of the LiveData that getToastLiveData returns.
     */
    override fun clearSession() {
        LiveDataUtils.setValue(PublishSessionManager.pendingPairs, null)
    }

    override fun getToastLiveData(): LiveData<Pair<String, Int>?> {
        return PublishSessionManager.pendingPairs
    }

    companion object {
        @JvmStatic
        fun showDuetLoadingDialog(
            activity: Activity,
            item: AVDuetItem,
            cancellation: CancellationToken
        ): ClosableLoadingDialog {
            // The loading action holds the duet item and the cancellation token.
            return LoadingDialogs.show(
                activity, false, DialogConstants.VISIBLE,
                DuetItemLoadedAction(item, cancellation)
            )
        }

        /**
         * Resumes recording after the module download. It shows a toast, logs an event, and
         * reopens the recorder if a ClipEditMarker activity is on top; otherwise it shows a
         * continue-recording popup.
         */
        @JvmStatic
        fun launchRecordAfterDownload(
            y: RecordConfig,
            activity: Activity
        ) {
            // The copy changes only the sixth argument, pendingAabDownload, to false and keeps
            // delayDownload as it was.
            var y2 = RecordConfig(
                y.baseParams, y.music, y.challenge, y.effect, y.duetItem, false,
                y.replaceEnabled, y.effectEnabled, y.delayDownload,
                y.replaceMusicContext, y.tag, y.muted
            )
            ToastHelper.create(activity, R.string.cl2).show()
            var y3 = EventParams()
            y3.put("enter_from", y.baseParams.enterFrom)
            EventRecordLogger.sendEvent("aab_download_sucess_toast_show", y3.params)
            // Only a current activity that is a ClipEditMarker reopens the recorder directly.
            val curActivity = ActivityTracker.instance.currentActivity
            if (curActivity is ClipEditMarker) {
                val createCreativeToolParams =
                    CreativeToolApiProvider.getApi(true)
                // If no API instance is available, nothing is reopened.
                createCreativeToolParams?.openEditor(curActivity, y2)
            } else {
                ContinueRecordingPopup.showPopup(
                    y2.baseParams.enterFrom, y2, null
                )
            }
        }

        /**
         * Returns true, after showing a dialog, only when a replace-music context exists and its
         * musicId is still pending publish. A null context returns false.
         */
        @JvmStatic
        fun showPublishingDialogIfNeeded(activity: Activity, context: ReplaceMusicContext?): Boolean {
            if (context != null) {
                val contains = PublishSessionManager.pendingIds.contains(context.musicId)
                if (contains) {
                    val builder = AlertDialogBuilder(activity)
                    builder.setTextRes(R.string.cux)
                    builder.show()
                }
                return contains
            }
            return false
        }

        /**
         * Runs the same duet checks as startDuetRecord's duet branch. It does not clear recover
         * infos, and it throws on a config without a duet item.
         */
        @JvmStatic
        fun launchDuet(activity: Activity, y: RecordConfig) {
            val mobEventInfo = RecordMonitorData(
                y.baseParams.curTimeMs,
                System.currentTimeMillis()
            )
            // The duet item is unwrapped with !!, so a config without one throws here.
            val duetItemModel = y.duetItem!!
            // Follows the same rule as startDuetRecord: a non-zero itemDuet blocks everyone except
            // the author.
            if (duetItemModel.itemDuet != 0 && AccountManager.getService().getUid() != duetItemModel.authorId) {
                ToastHelper.create(activity, R.string.d4a).show()
                AppEventLogger.onEventV3("duet_ban_toast_show")
                return
            }
            if (duetItemModel.videoLength > 60500) {
                ToastHelper.create(activity, R.string.d45).show()
                return
            }
            if (duetItemModel.startClickTime == null) {
                duetItemModel.startClickTime = System.currentTimeMillis()
            }
            // If the module is not loaded, a silent install starts, observed by
            // ModuleReadyObserver, and the call ends without starting the duet.
            if (!AabCamChecker.isDecoded()) {
                val moduleApi = CommandDispatcher.get("post_video_2")
                if (moduleApi != null) {
                    val loadParams = InstallConfig()
                    loadParams.installType = InstallType.SILENT
                    moduleApi.install(activity, loadParams)
                    val future = ModuleReadyObserver(moduleApi, activity, y, 0)
                    moduleApi.getStateLiveData().observeForever(future)
                }
                return
            }
            if (DuetServiceFactory.getDuetService() == null) {
                ToastHelper.create(activity, R.string.dsx).show()
                return
            }
            // Reached only after every check above has passed.
            checkAndStartDuet(activity, y, duetItemModel, mobEventInfo)
        }

        // 下载合拍视频和合拍布局后进入合拍
        private fun checkAndStartDuet(
            host: Activity,
            y: RecordConfig,
            param: AVDuetItem,
            mobEventInfo: RecordMonitorData
        ) {
            // The token's value is passed to the final continueWith and is also given to the
            // loading dialog's action.
            val tq = CancellationToken()
            // Starts empty and is filled only when the loading dialog is shown.
            // DuetShareContinuation reads this holder later.
            val dialog = ObjectRef4<ClosableLoadingDialog?>()

            dialog.element = null

            val duetPath = CreativeToolFileUtils.getDuetVideoPath(param.awemeId)
            val spt: TaskExecutor<*>
            // An existing file skips both the download and the loading dialog. It yields a result
            // with code 0, and DuetVideoLoadedAction is not attached in that case.
            if (FileHelper.exists(duetPath)) {
                CreativeToolLog.debug("CreativeToolImpl", "duet file exits")
                spt = TaskExecutor.forResult(DownloadResult(0, "file has exist !!!"))
            } else {
                // With no top activity there is no dialog, and the download still goes ahead.
                val topActivity = ActivityStack.getTopActivity()
                if (topActivity != null) {
                    dialog.element = showDuetLoadingDialog(topActivity, param, tq)
                } else {
                    CreativeToolLog.warn("CreativeToolImpl", "Could not show duet loading dialog since the activity is null")
                }

                // Completes from the copy callback, the download callback or the setError calls
                // below. Its task feeds DuetVideoLoadedAction.
                val itemTask = ResultHolder<Any?>()
                val downloadInfo = LocalVideoPlayerHolder.getInstance()
                val awemeId = param.awemeId
                val callback = LocalDuetVideoCallback(itemTask)
                var localPath: String? = null
                run {
                    // The cache is loaded before it is looked up.
                    downloadInfo.loadCacheOnce()
                    if (!TextUtils.isEmpty(awemeId)) {
                        val localVideoUrlModel =
                            downloadInfo.videoCache.getModel(awemeId)
                        if (localVideoUrlModel != null) {
                            val service = AccountManager.getService()
                            // A cached copy is used only if its model's author id equals the
                            // current user's id.
                            if (localVideoUrlModel.authorId == service?.getUid()) {
                                if (!VideoCache.isExpired(downloadInfo.videoCache.getModel(awemeId))) {
                                    val model = downloadInfo.videoCache.getModel(awemeId)
                                    // A null model gives "", which the path check below treats the
                                    // same as no local copy.
                                    localPath = if (model == null) "" else model.localPath
                                } else {
                                    // An expired entry is evicted and the download path is used
                                    // instead.
                                    val cache = downloadInfo.videoCache
                                    if (!TextUtils.isEmpty(awemeId)) {
                                        val model = cache.modelsById.get(awemeId)
                                        if (model != null) {
                                            val sourceId = model.sourceId
                                            val modelPath = model.localPath
                                            CacheRemoveTask(model, cache, awemeId)
                                            val count = cache.cacheFile(sourceId, modelPath)
                                            // totalSize is reduced by the value that cacheFile
                                            // returns.
                                            cache.totalSize -= count
                                        }
                                    }
                                    localPath = null
                                }
                            }
                        }
                    }
                }

                val path = localPath
                if (path != null && path.isNotEmpty()) {
                    // The copy runs in the background, and ForwardingContinuation passes its
                    // result to the callback on the UI thread.
                    TaskExecutor.call(FileCopyCallable(path, duetPath, 19))
                        .continueWith(ForwardingContinuation(callback, 18), TaskExecutor.UI_THREAD_EXECUTOR, null)
                } else {
                    val awemeManager = HomePageServiceImpl.getHomePageService(false)
                    // A download is attempted only for the item that getLastAweme returns; any
                    // other item fails at once.
                    if (awemeManager.getLastAweme()?.aid == param.awemeId) {
                        val cachedUrl = awemeManager.getCachedTemplateUrl(awemeManager.getLastAweme()?.aid)
                        var requested = false
                        if (cachedUrl != null) {
                            val startTime = System.currentTimeMillis()
                            val request = MediaCacheDownloadRequest(cachedUrl, duetPath)
                            // The download is forced, and DuetDownloadCallback records the start
                            // time, url and target path.
                            request.forceDownload = true
                            request.callback = DuetDownloadCallback(startTime, cachedUrl, duetPath, itemTask)
                            val preloader = SimKitServiceLocator.getInstance().getPreloader()
                            if (preloader != null) {
                                preloader.preload(request)
                                requested = true
                            }
                        }
                        // Without a cached url or a preloader, the task is failed so the chain
                        // still completes.
                        if (!requested) {
                            itemTask.setError(Exception())
                        }
                    } else {
                        itemTask.setError(Exception())
                    }
                }

                // DuetVideoLoadedAction is attached with onSuccess, so it runs after a successful
                // result from the copy or the download.
                spt = itemTask.task.onSuccess(DuetVideoLoadedAction(param, duetPath, y))
            }
            // getDuetService must be non-null here; launchDuet and startDuetRecord both check it
            // before calling.
            val dependentTasks = listOf(
                spt,
                DuetServiceFactory.getDuetService()!!.downloadDuetLayoutIfNeeded(
                    null, param.width,
                    param.height, null
                )
            )

            // The continuation runs on the UI thread after both the video task and the layout task
            // finish, and it holds the dialog holder and token.
            TaskExecutor.whenAll(dependentTasks).continueWith(
                DuetShareContinuation<Any?, Any?>(
                    dialog, param, host, mobEventInfo,
                    y
                ), TaskExecutor.UI_THREAD_EXECUTOR, tq.getToken()
            )
        }

        @JvmStatic
        fun isCreativeEnabled(): Boolean {
            // Either condition is enough. For example, with the switch off but the module loaded,
            // tools still count as enabled.
            return CreativeToolSwitch.isEnabled() || AabCamChecker.isDecoded()
        }

        /**
         * A service found in ServiceRegistry takes priority. Otherwise one CreativeToolImpl is
         * created lazily and kept in ServiceRegistry.creativeToolApi.
         */
        @JvmStatic
        fun getInstance(): CreativeToolApi {
            val service = ServiceRegistry.getService(CreativeToolApi::class.java, false)
            if (service != null) {
                return service as CreativeToolApi
            }
            if (ServiceRegistry.creativeToolApi == null) {
                synchronized(CreativeToolApi::class.java) {
                    // The null check is repeated inside the lock, so two threads arriving together
                    // create only one instance.
                    if (ServiceRegistry.creativeToolApi == null) {
                        ServiceRegistry.creativeToolApi = CreativeToolImpl()
                    }
                }
            }
            return ServiceRegistry.creativeToolApi as CreativeToolImpl
        }
    }
}
