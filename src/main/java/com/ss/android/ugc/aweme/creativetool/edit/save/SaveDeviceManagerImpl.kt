/*
 * Saves the current edit to the device gallery. `save` sets the state to SAVING and, on the IO
 * pool, either compiles a video through a newly built editor or compiles images through a copy of
 * the preview editor. Editor listeners finish a ResultHolder, and its task hands the first output
 * path to the gallery saver and ends in DONE or FAILED. State is held twice: a volatile
 * latestState written synchronously and a LiveData value posted for observers. updateState keeps
 * the two in step, sends an analytics event for failure or cancel, and clears publishContext and
 * the error code. cancel works only while SAVING and stops the compile editor by lastSaveId.
 */
package com.ss.android.ugc.aweme.creativetool.edit.save

import app.feed.CompileFileType
import app.feed.CompileParamBuilder
import app.feed.CompileType
import app.feed.CompieTextStickerSizeConfig
import app.feed.CommonPublishParamsHelper
import app.feed.LayeredConfigManager
import app.feed.CreativeToolFileUtils
import app.feed.CreativeToolLog
import app.feed.EditorImageSaveListener
import app.feed.EditorVideoSaveListener
import app.feed.ErrorResult
import app.feed.AnalyticsEvents
import app.feed.CameraSaveContinuation
import app.feed.GalleryFileSaver
import app.feed.ImageCompileInfo
import app.feed.LazyBooleanFlag
import app.feed.MediaType
import app.feed.VesdkLiteModuleRegistry
import app.feed.PhotoModeSaveLocalSize
import app.feed.PhotoModeSaveLocalSizeHolder
import app.feed.PostVideoUtils
import app.feed.PreviewEditorFactory
import app.feed.PublishUtils
import app.feed.SavedPhotoFormatHolder
import app.feed.ResultHolder
import app.feed.SaveState
import app.feed.TaskContinuation
import app.feed.TaskContinuationDispatcher
import app.feed.TaskExecutor
import app.feed.ThreadPools
import app.feed.UriFileUtils
import app.feed.VideoEditor

import androidx.lifecycle.MutableLiveData

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext

import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList

class SaveDeviceManagerImpl : SaveDeviceManager {

    /**
     * Values are posted, so this can lag behind latestState; the guards in this class therefore
     * read latestState.
     */
    val _state = MutableLiveData<SaveState>()
    override fun getState(): LiveData<SaveState> = _state

    /**
     * toastVisibleChanged compares against this value to skip repeated visibility changes.
     */
    val _toastShow = MutableLiveData<Boolean>()
    override fun getToastShow(): LiveData<Boolean> = _toastShow

    /**
     * Holds the compile editor of the latest save without keeping it alive; cancel gives up when
     * this is unset or already collected.
     */
    var mVEEditor: WeakReference<VideoEditor>? = null
    /**
     * Context of the save in progress; updateState reads it for the error event and clears it on
     * every state except SAVING.
     */
    var publishContext: PublishContext? = null

    /**
     * 记录失败时的errorCode，上报event时使用
     */
    private var failedErrorCode: Int? = null

    override fun getSaveFailedErrorCode(): Int? = failedErrorCode

    override fun setSaveFailedErrorCode(num: Int?) {
        failedErrorCode = num
    }

    /**
     * Id handed to the editor's cancel. Only saveVideoToLocal sets it, to the context's hash code;
     * otherwise cancel falls back to this object's hashCode or keeps a value from an earlier video
     * save.
     */
    var lastSaveId: Int? = null
    var saveTask: ResultHolder<ErrorResult>? = null
    /**
     * Main-thread handler, used only for the delayed IDLE reset after a toast is shown.
     */
    val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Written synchronously by updateState, so guards see the newest state before the posted
     * LiveData value is applied.
     */
    @Volatile
    private var latestState: SaveState? = null

    override fun cancel(errorCode: Int?) {
        if (mVEEditor == null || mVEEditor!!.get() == null) {
            CreativeToolLog.error("SaveDeviceVM, cancel, VEEditor is not initialized")
            return
        }
        // Reads the volatile field so a save that has just started counts, even before its posted
        // LiveData value lands.
        val oldState = latestState
        if (oldState != SaveState.SAVING) {
            CreativeToolLog.warn("SaveDeviceVM, cancel, current state is not saving, state: $oldState")
            return
        }
        // Stored before updateState, which copies the code into the analytics event and then
        // clears it.
        saveFailedErrorCode = errorCode
        updateState(SaveState.CANCELED)

        // The editor call runs on a background task; the editor is read again there and
        // dereferenced with !!.
        TaskExecutor.submit {
            val veEditor = mVEEditor!!.get()
            val saveId = lastSaveId ?: hashCode()
            val cancel = veEditor!!.cancel(saveId)
            CreativeToolLog.warn("SaveDeviceVM, cancel, cancel result: $cancel")
        }
    }

    override fun save(currentPublishContext: PublishContext, pvedit: VideoEditor, mediaType: MediaType) {
        // A second call while saving is ignored; this check uses latestState, which the previous
        // call set synchronously.
        if (latestState == SaveState.SAVING) {
            return
        }
        publishContext = currentPublishContext

        updateState(SaveState.SAVING)

        // Completed either by onVEEditorCallback through the editor listeners or by the dispatcher
        // attached to the IO job below.
        val saveTask = ResultHolder<ErrorResult>()

        // The lambda only starts the compile and returns null for its Void result; the holder
        // reports the outcome later.
        TaskExecutor.submit<Void>({
            if (mediaType == MediaType.TYPE_VIDEO) {
                saveVideoToLocal(currentPublishContext, saveTask, MediaType.TYPE_VIDEO)
            } else {
                saveImageToLocal(currentPublishContext, pvedit, saveTask)
            }
            null
        }, ThreadPools.io(), null)
            .continueWith(TaskContinuationDispatcher(saveTask, 76))
        // A null result, an unsuccessful result or an empty path list each become a faulted task,
        // which the next step turns into FAILED.
        saveTask.task
            .then { task ->
                val result = task.result
                if (result == null) {
                    return@then TaskExecutor.fromException<String>(Exception("SaveTask result is null"))
                }
                if (!result.success) {
                    return@then TaskExecutor.fromException<String>(Exception("SaveTask result is not success"))
                }
                if (result.success) {
                    val resultList = result.paths
                    if (resultList.isNullOrEmpty()) {
                        return@then TaskExecutor.fromException<String>(Exception("SaveTask path list is empty"))
                    }

                    // Only the first path is handed to saveToCamera, even when photo mode produced
                    // several images.
                    resultList[0]?.let { filePath ->
                        saveToCamera(filePath, currentPublishContext.creativeInfo.creationId, mediaType)
                    }
                }
                // On success the first path is passed on; for example, paths [a.jpg, b.jpg] yield
                // a.jpg.
                TaskExecutor.fromResult(result.paths?.getOrNull(0))
            }
            .continueWith(
                TaskContinuation<Any?, Unit> { result ->
                    if (result.isFaulted) {
                        // error is non-null here because the task is faulted.
                        CreativeToolLog.error(
                            "SaveDeviceVM, saved to local album failed",
                            result.error!!
                        )
                        // Runs on whichever thread completed the task; updateState posts to
                        // LiveData, so the caller's thread does not matter.
                        updateState(SaveState.FAILED)
                    } else {
                        CreativeToolLog.info("SaveDeviceVM, saved to local album success")
                        updateState(SaveState.DONE)
                    }
                },
                TaskExecutor.IMMEDIATE,
                null
            )
    }

    /**
     * In photo mode this builds one output path and ImageCompileInfo per album image; three images
     * give indices 0, 1 and 2 with paths from creationId and the index string. Otherwise it builds
     * a single entry at index 0.
     */
    fun saveImageToLocal(
        currentPublishContext: PublishContext,
        pvEditor: VideoEditor,
        saveTask: ResultHolder<ErrorResult>
    ) {
        CreativeToolLog.info("SaveDeviceVM, saveImageToLocal, reuse editor VEEditor")

        val imageInfoList = ArrayList<ImageCompileInfo>()
        val qualifiedPathList = ArrayList<String>()
        if (isPhotoMode()) {
            currentPublishContext.editPreviewInfo?.imageAlbumData?.imageList?.forEachIndexed { index, _ ->
                val qualifiedPath = CreativeToolFileUtils.getUltraLiteOutputPath(
                    currentPublishContext.creativeInfo.creationId,
                    index.toString(),
                    SavedPhotoFormatHolder.getConfig()
                )
                qualifiedPathList.add(qualifiedPath)
                imageInfoList.add(ImageCompileInfo(index, qualifiedPath))
            }
        } else {
            val qualifiedPath = CreativeToolFileUtils.getUltraLiteOutputPath(
                currentPublishContext.creativeInfo.creationId, "0", SavedPhotoFormatHolder.getConfig()
            )
            qualifiedPathList.add(qualifiedPath)
            imageInfoList.add(ImageCompileInfo(0, qualifiedPath))
        }

        // A separate editor is initialised from the preview editor, so the size calls below act on
        // the copy and not on pvEditor.
        val compileVEEditor = VideoEditor()
        compileVEEditor.initFromEditor(pvEditor)
        LayeredConfigManager.getInstance()
        // Size comes from the layered config key; if the lookup yields null, the holder's default
        // is used.
        val photoModeSaveLocalSize =
            LayeredConfigManager.getObjectOr(
                true,
                "photo_mode_save_local_size",
                PhotoModeSaveLocalSize::class.java,
                PhotoModeSaveLocalSizeHolder.defaultValue
            ) as PhotoModeSaveLocalSize? ?: PhotoModeSaveLocalSizeHolder.defaultValue
        compileVEEditor.setSize(photoModeSaveLocalSize.width, photoModeSaveLocalSize.height)
        compileVEEditor.setOutputSize(photoModeSaveLocalSize.width, photoModeSaveLocalSize.height)
        // Size and output size are applied through prepare and commit before stickers are added
        // and the compile starts.
        compileVEEditor.prepare()
        compileVEEditor.commit()

        CreativeToolLog.info("SaveDeviceVM, initFromEditor result: 0")
        // Stored so cancel can reach this compile.
        mVEEditor = WeakReference(compileVEEditor)

        // Text stickers are added again only when the host service is ready and the video module
        // registers; otherwise the images compile without them.
        if (PostVideoUtils.isHostServiceReady() && VesdkLiteModuleRegistry.registerVideoModule()) {
            currentPublishContext.editPreviewInfo?.imageAlbumData?.imageList?.forEachIndexed { index, image ->
                image.stickerInfo.textStickers.forEach { sticker ->
                    val stickerId = compileVEEditor.stickerManager().addSticker(
                        sticker.path,
                        arrayOf("-1", "1", "-1", "1"),
                        index
                    )
                    // Ratio of the compile layer's width to the preview editor's layer -1 width;
                    // for example, 1080 over 540 gives a scale of 2.0.
                    val scale =
                        compileVEEditor.getLayerSize(index).mWidth.toFloat() / pvEditor.getLayerSize(
                            -1
                        ).mWidth
                    compileVEEditor.stickerManager().setStickerScale(stickerId, scale)
                }
            }
        }

        // The listener receives this manager, the holder and the planned output paths.
        compileVEEditor.setListener(
            EditorImageSaveListener(
                this,
                saveTask,
                qualifiedPathList
            )
        )

        // Image output uses the same SavedPhotoFormatHolder config as the paths above, so the file
        // extensions and the encoded format come from one setting.
        val compileParamBuilder =
            CompileParamBuilder(CompileType.COMPILE_TYPE_ONLY_UPLOAD)
        compileParamBuilder.setImageInfos(imageInfoList)
        compileParamBuilder.params.compileFileType = CompileFileType.COMPILE_FILE_TYPE_IMAGE
        compileParamBuilder.params.uploadSettings.imageFormat = SavedPhotoFormatHolder.getConfig()
        compileVEEditor.compileImage(compileParamBuilder.build())
    }

    /**
     * True only when the flag is on, the preview is a photo preview and album data exists. It
     * reads the publishContext field, which save sets before the IO job starts.
     */
    fun isPhotoMode(): Boolean {
        val editMedia = publishContext?.editPreviewInfo
        return LazyBooleanFlag.isBooleanFlagEnabled() && editMedia?.isPhotoPreview == true &&
                editMedia.imageAlbumData != null
    }

    fun onVEEditorCallback(
        saveTask: ResultHolder<ErrorResult>,
        list: List<String>?,
        errorCode: Int,
        duration: Long,
        quility: Double,
        errorMsg: String
    ) {
        // Late or repeated callbacks after the holder has finished are logged and dropped.
        if (saveTask.task.isCancelled || saveTask.task.isCompleted || saveTask.task.isFaulted) {
            CreativeToolLog.warn("SaveDeviceVM, onVEEditorCallback, task is already completed, type: $errorCode, msg: $errorMsg")
            return
        }

        // 4103 视为保存成功，其余类型只有在失败类型时才结束任务
        val isSuccess: Boolean
        // 4103 counts as success. Other codes finish the task as a failure only if PublishUtils
        // classifies them as effect or creation codes; any other code returns and leaves the task
        // pending.
        if (errorCode == 4103) {
            isSuccess = true
        } else {
            if (!PublishUtils.isEffectEnabled(errorCode) && !PublishUtils.isCreationEnabled(errorCode)) {
                return
            }
            isSuccess = false
        }

        CreativeToolLog.info("SaveDeviceVM, onVEEditorCallback, type: $errorCode, msg: $errorMsg, success: $isSuccess")
        // list becomes the result's paths, and save uses its first entry.
        saveTask.setResult(ErrorResult(errorCode, errorMsg, isSuccess, list))
    }

    fun updateState(newState: SaveState) {
        // Setting the same state twice posts nothing and sends no event.
        if (newState == latestState) {
            return
        }
        val oldState = latestState
        // The volatile field is written before posting, so guards on any thread see the new state
        // at once.
        latestState = newState
        _state.postValue(newState)
        CreativeToolLog.debug("SaveDeviceVM, updateState, oldState: $oldState , newState: $newState")
        when (newState) {
            SaveState.FAILED, SaveState.CANCELED -> {
                // FAILED and CANCELED are accepted only coming from SAVING; from any other state
                // the context and code are cleared and no event is sent.
                if (oldState != SaveState.SAVING) {
                    CreativeToolLog.error("SaveDeviceVM, state $newState is only allowed for SAVING state")
                    publishContext = null
                    saveFailedErrorCode = null
                    return
                }
                publishContext?.let {
                    // The code is captured before it is cleared below; a null code is sent as the
                    // string "null" through toString.
                    val errorCode = saveFailedErrorCode
                    AnalyticsEvents.sendEvent("click_save_local_error") { params ->
                        CommonPublishParamsHelper.appendCommonParams(
                            it,
                            null,
                            params
                        )
                        params.put("error_code", errorCode.toString())
                    }
                }
                publishContext = null
                saveFailedErrorCode = null
            }

            SaveState.SAVING -> {
                // Starting a save clears any leftover error code but keeps the publishContext that
                // save has just set.
                this@SaveDeviceManagerImpl.saveFailedErrorCode = null
            }

            else -> {
                // DONE and IDLE also clear the context and the error code.
                publishContext = null
                saveFailedErrorCode = null
            }
        }
    }

    override fun toastVisibleChanged(visible: Boolean) {
        // Compares against the last applied value, which may lag behind a value still being
        // posted.
        if (_toastShow.value == visible) {
            return
        }
        _toastShow.postValue(visible)
        if (visible) {
            // Showing the toast schedules a reset to IDLE after 3000 ms, skipped if a new save is
            // running by then; hiding resets at once.
            uiHandler.postDelayed({
                if (latestState != SaveState.SAVING) {
                    updateState(SaveState.IDLE)
                }
            }, 3000L)
        } else {
            updateState(SaveState.IDLE)
        }
    }

    /**
     * Same IO dispatch as save, but it returns the holder's task to the caller and changes no
     * state.
     */
    private fun saveLocalTask(
        currentPublishContext: PublishContext,
        pvedit: VideoEditor,
        mediaType: MediaType
    ): TaskExecutor<ErrorResult> {
        val saveTask = ResultHolder<ErrorResult>()
        TaskExecutor.submit<Void>({
            if (mediaType == MediaType.TYPE_VIDEO) {
                saveVideoToLocal(currentPublishContext, saveTask, MediaType.TYPE_VIDEO)
            } else {
                saveImageToLocal(
                    currentPublishContext,
                    pvedit,
                    saveTask
                )
            }
            null
        }, ThreadPools.io(), null)
            .continueWith(TaskContinuationDispatcher(saveTask, 76))
        return saveTask.task
    }

    fun saveVideoToLocal(
        currentPublishContext: PublishContext,
        saveTask: ResultHolder<ErrorResult>,
        mediaType: MediaType
    ) {
        CreativeToolLog.info("SaveDeviceVM, saveVideoToLocal, use new VEEditor")
        val initResult = PreviewEditorFactory.create(
            null,
            currentPublishContext,
            CompieTextStickerSizeConfig.isCompieTextStickerSizeOpt(),
            null
        )
        val compileVEEditor = initResult.editor
        // If the editor fails to initialise, the holder gets code 5 with success false and an
        // empty list, which save's chain turns into FAILED.
        if (initResult.errorCode != 0 || compileVEEditor == null) {
            saveTask.setResult(
                ErrorResult(
                    5,
                    "Editor init failed",
                    false,
                    emptyList()
                )
            )
            return
        }

        // Set so that cancel targets this compile's id.
        lastSaveId = currentPublishContext.hashCode()
        val qualifiedPath: String = if (mediaType == MediaType.TYPE_VIDEO) {
            // The draft directory string and "save_device" are joined with no separator added
            // here; the file is named creationId-ultralite.mp4 and its directory is created on
            // demand.
            val saveDirectory =
                File(
                    CreativeToolFileUtils.getDraftDir(currentPublishContext.creativeInfo.creationId) +
                            "save_device"
                )
            if (!saveDirectory.exists()) {
                saveDirectory.mkdirs()
            }

            UriFileUtils.withTrailingSeparator(saveDirectory.absolutePath) +
                    "${currentPublishContext.creativeInfo.creationId}-ultralite.mp4"
        } else {
            // Image output goes to the compile directory, with its extension taken from the
            // configured photo format.
            val imageFormat = SavedPhotoFormatHolder.getConfig()
            val outputDir = CreativeToolFileUtils.getCompileDir(currentPublishContext.creativeInfo.creationId)
            val extension = CreativeToolFileUtils.getImageExtension(imageFormat)
            "${UriFileUtils.withTrailingSeparator(outputDir.absolutePath)}${currentPublishContext.creativeInfo.creationId}-ultralite$extension"
        }

        // Stored so cancel can reach this editor.
        mVEEditor = WeakReference(compileVEEditor)

        // Output size is fixed at 720 by 1280, unlike the config-driven size used for image saves.
        compileVEEditor.setOutputSize(720, 1280)

        compileVEEditor.setListener(
            EditorVideoSaveListener(
                this,
                saveTask,
                qualifiedPath
            )
        )

        val compileParamBuilder =
            CompileParamBuilder(CompileType.COMPILE_TYPE_LOCAL)
        // Video compiles as H264 to the single path; otherwise one image is compiled at index 0 to
        // that path.
        if (mediaType == MediaType.TYPE_VIDEO) {
            CreativeToolLog.info("SaveDeviceVM, saveVideo, path: $qualifiedPath")
            compileParamBuilder
                .setPath(qualifiedPath)
                .setCompileFileType(CompileFileType.COMPILE_FILE_TYPE_H264)
            compileVEEditor.compile(compileParamBuilder.build())
        } else {
            CreativeToolLog.info("SaveDeviceVM, saveImage, path: $qualifiedPath")
            val infos = ArrayList<ImageCompileInfo>().apply {
                add(ImageCompileInfo(0, qualifiedPath))
            }
            compileParamBuilder.params.compileFileType = CompileFileType.COMPILE_FILE_TYPE_IMAGE
            compileParamBuilder.setImageInfos(infos)
            compileVEEditor.compileImage(compileParamBuilder.build())
        }
    }

    /**
     * Builds the gallery task, flagged as a photo only when mediaType is TYPE_PHOTO, and chains
     * CameraSaveContinuation for the same path.
     */
    private fun saveToCamera(
        path: String,
        creativeId: String,
        mediaType: MediaType
    ): TaskExecutor<String> {
        CreativeToolLog.warn("SaveDeviceVM, saveToCamera, path: $path")
        return GalleryFileSaver.buildVideoTask(
            true,
            path,
            creativeId,
            mediaType == MediaType.TYPE_PHOTO
        ).then(
            CameraSaveContinuation(path)
        )
    }
}
