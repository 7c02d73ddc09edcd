/*
 * Drives one publish through compiling, fetching an upload key, uploading and creating the post,
 * by reacting to callbacks from AbstractPublisher. Two fields, normalSyntheticSuc and
 * uploadAuthKey, record whether the compiled video and the key have arrived. Whichever of
 * onGetAuthKeySuccess and onNormalSyntheticSuccess comes second calls uploadVideo, and only while
 * startPublish or preUpload is set. A stored upload result for the same model replaces the upload.
 * Success is finished in publishSuccessProcess, which needs awemeResponse and reports at most once
 * because of publishSuc.
 */
package com.ss.android.ugc.aweme.creativetool.publish.publisher

import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey
import app.feed.AbstractPublisher
import app.feed.AuthKeyAction
import app.feed.AwemeResponse
import app.feed.CompileVideoResult
import app.feed.CreativeToolLog
import app.feed.PublishSubmitEventReporter
import app.feed.PublishFailRetryConfig
import app.feed.PublishRecoverInfo
import app.feed.PublishRecoverManager
import app.feed.ToolLogger
import app.feed.UploadResultStore

class PreSyntheticPublisher(logger: ToolLogger?) : AbstractPublisher(logger) {

    companion object {
        const val TAG = "AbstractPublisher"
    }

    /**
     * True once a compiled video is ready, from onNormalSyntheticSuccess or from a disk resume of
     * an already compiled file; onSyntheticCancel clears it.
     */
    var normalSyntheticSuc = false

    /**
     * Kept so that a compile finishing after the key arrives can still start the upload.
     */
    var uploadAuthKey: UploadAuthKey? = null

    private fun publishSuccessProcess() {
        // Runs from both onCreateAwemeSuccess and onSave2CameraSuccess; it does nothing until a
        // created post has been stored.
        val awemeResponse = awemeResponse ?: return
        // With caption "sms" the share URI is the post's share URL, otherwise save2CameraPath; a
        // null from either becomes an empty string. It is rewritten on every call, even after
        // success was reported.
        awemeResponse.publishLocalData.shareInfo.shareUri =
            if (publishModel.getAwemeContext().caption == "sms") {
                awemeResponse.aweme?.shareUrl
            } else {
                save2CameraPath
            }.orEmpty()
        CreativeToolLog.info(TAG, "publishSuccess invoke")

        // publishSuc, set just below, stops a second call from ending the publish and reporting
        // again; a cancelled publish never reports.
        if (!publishSuc && !publishCanceled) {
            endPublish()

            publishSuc = true
            PublishSubmitEventReporter.postPublishTask(
                publishModel,
                compileVideoResult,
                uploadVideoResult,
                uploaderType,
                publishModel.serviceParams.uploadMode,
                publishModel.serviceParams.isBackground,
                publishModel.publishMobParams.position,
                publishModel.serviceParams.timestamp,
                startPublishTime,
                endPublishTime,
                startSyntheticTime,
                endSyntheticTime,
                startUploadTime,
                endUploadTime,
            )

            onPublishSuccess(awemeResponse)
        }
    }

    override fun onCreateAwemeSuccess(awemeResponse: AwemeResponse) {
        CreativeToolLog.info(TAG, "onCreateAwemeSuccess invoke")
        this.awemeResponse = awemeResponse
        publishSuccessProcess()
        extraFrame(awemeResponse)
    }

    override fun onDiskResumePublishStart() {
        CreativeToolLog.info(TAG, "onDiskResumePublishStart invoke")
        startPublish = true
        // The resumed compile output counts as a finished compile, so the key callback can start
        // the upload at once.
        normalSyntheticSuc = true
        save2CameraPath = publishModel.compileInfo.getAvailablePath()

        genUploadAuthKey()
    }

    override fun onGetAuthKeyFailed() {
        // Only before the real publish starts: pre-upload is turned off and a new AuthKeyAction
        // bound to this publisher replaces genAuthKeyAction.
        if (!startPublish) {
            preUpload = false
            genAuthKeyAction = AuthKeyAction(
                publishModel = publishModel,
                publisher = this,
                publishTracker = publishEndedMob
            )
        }
    }

    override fun onGetAuthKeySuccess(authKey: UploadAuthKey) {
        CreativeToolLog.info(
            TAG,
            "onGetAuthKeySuccess invoke , startPublish : $startPublish , syntheticSuc : $normalSyntheticSuc"
        )

        uploadAuthKey = authKey

        val result = UploadResultStore.loadUploadResult(publishModel)
        // A stored result for this model is treated as a finished upload, timed from now.
        if (result != null) {
            startUploadTime = System.currentTimeMillis()
            onUploadSuccess(result)
        } else {
            if (startPublish || preUpload) {
                // Without a compiled video the upload waits for onNormalSyntheticSuccess, unless
                // parallelUpload lets it start now.
                if (normalSyntheticSuc || parallelUpload) {
                    uploadVideo(authKey)
                }
            }
        }
    }

    override fun onNormalSyntheticSuccess(compileVideoResult: CompileVideoResult) {
        super.onNormalSyntheticSuccess(compileVideoResult)
        normalSyntheticSuc = true

        if (startPublish) {
            // Recover info is saved only for a publish that has started and only while retry is
            // enabled.
            if (PublishFailRetryConfig.isPublishRetryEnabled()) {
                CreativeToolLog.info(TAG, "uploader retry, save publish recover info")
                PublishRecoverManager.instance.setRecoverInfo(
                    PublishRecoverInfo(
                        true,
                        publishModel.creativeInfo.creationId,
                        2,
                        System.currentTimeMillis()
                    )
                )
            }
        }

        // A null key means onGetAuthKeySuccess has not run yet, and it will start the upload
        // itself.
        uploadAuthKey?.let {
            if (startPublish || preUpload) {
                uploadVideo(it)
            }
        }
    }

    override fun onPrePublishStart() {
        CreativeToolLog.info(TAG, "onPrePublishStart invoke")
        clearCache()
    }

    override fun onSave2CameraSuccess(path: String) {
        super.onSave2CameraSuccess(path)
        publishSuccessProcess()
    }

    override fun onSyntheticCancel() {
        CreativeToolLog.info(TAG, "onSyntheticCancel invoke")
        // Cleared so that a key arriving later does not upload a cancelled compile.
        normalSyntheticSuc = false
    }

    override fun toString(): String {
        return TAG
    }
}
