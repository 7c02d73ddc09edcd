/*
 * Runs a photo-mode publish in two steps: it builds the images, adding a watermark only when
 * needed, and then uploads them. The upload needs both a finished synthesis and an upload auth
 * key, and these can arrive in either order. Whichever of onNormalSyntheticSuccess or
 * onGetAuthKeySuccess comes second calls startUpload, and a non-null imageUploader stops a second
 * upload from starting. A disk resume skips synthesis: it marks synthesis as done and requests a
 * key. On create success it fills the share URI, reports the step timings and hands the response
 * on.
 */
package app.feed

import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey

class PhotoModePublisher(logger: ToolLogger?) : BasePublisher(logger) {
   var synthesisSucceeded = false
   var uploadAuthKey: UploadAuthKey? = null
   var imageSynthesisPresenter: ImageSynthesisPresenter? = null
   /**
    * These two callbacks are handed to the presenter in syntheticMedia, one for compilation and
    * one for the watermark.
    */
   val compileListener: PhotoModeCallback =  PhotoModeCompileListener(this)
   val watermarkListener: PhotoModeCallback =  PhotoModeWatermarkListener(this)
   var imageUploader: UploadImagesAction? = null
   var cameraSaver: SaveToCameraAction<List<String>>? = null
   /**
    * Once set, this makes finishSynthesis report END only once. Nothing in this class clears it
    * again.
    */
   @JvmField
   var synthesisDone = false

   override fun onGetAuthKeySuccess(authKey: UploadAuthKey) {
      CreativeToolLog.info(
         "PhotoModePublisher, onGetAuthKeySuccess invoke , startPublish : "
                 + startPublish
                 + " , syntheticSuc : "
                 + synthesisSucceeded
      )
      // The key is kept so that a synthesis that finishes later can start the upload itself from
      // onNormalSyntheticSuccess.
      uploadAuthKey = authKey
      if (synthesisSucceeded) {
         startUpload(authKey)
      }
   }

   override fun onGetAuthKeyFailed() {
      CreativeToolLog.error("PhotoModePublisher, onGetAuthKeyFailed invoke ")
   }

   override fun onCreateAwemeSuccess(response: AwemeResponse) {
      CreativeToolLog.info("PhotoModePublisher, onCreateAwemeSuccess invoke , ")
      // A canceled publish stops here, so no share URI is set, nothing is reported and no success
      // is delivered.
      if (publishCanceled) return
      // A caption of "sms" takes the share URL from the server response. Any other caption takes
      // the local saved path. A null on either side becomes an empty string.
      response.publishLocalData.shareInfo.shareUri = if (publishModel.getAwemeContext().caption
                 == "sms"
      ) response.aweme?.shareUrl ?: "" else save2CameraPath ?: ""
      endPublish()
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
         endUploadTime
      )
      onPublishSuccess(response)
      extraFrame(response)
   }

   override fun cancelSynthetic(needLog: Boolean) {
      CreativeToolLog.warn("PhotoModePublisher cancelSynthetic")
      if (imageSynthesisPresenter != null) {
         imageSynthesisPresenter!!.cancel()
      }
      // Dropping the presenter makes the next syntheticMedia build a new one. Clearing the flag
      // stops a late auth key from starting an upload.
      imageSynthesisPresenter = null
      synthesisSucceeded = false
   }

   override fun onNormalSyntheticSuccess(synthesisError: CompileVideoResult?) {
      super.onNormalSyntheticSuccess(synthesisError)
      synthesisSucceeded = true
      if (PublishFailRetryConfig.isPublishRetryEnabled()) {
         CreativeToolLog.info("PhotoModePublisher onNormalSyntheticSuccess: uploader retry, save publish recover info")
         // Saves recover info for this creation id with the current time, but only when publish
         // retry is enabled.
         PublishRecoverManager.instance.setRecoverInfo(
            PublishRecoverInfo(
               true,
               publishModel.creativeInfo.creationId,
               2,
               System.currentTimeMillis()
            )
         )
      }
      CreativeToolLog.info(
         "PhotoModePublisher onNormalSyntheticSuccess: onNormalSyntheticSuccess uploadAuthKey :" + (uploadAuthKey != null)
      )
      // If the key has not come yet, onGetAuthKeySuccess will start the upload when it arrives.
      if (uploadAuthKey != null) {
         startUpload(uploadAuthKey!!)
      }
   }

   override fun onDiskResumePublishStart() {
      CreativeToolLog.info("PhotoModePublisher onDiskResumePublishStart invoke ")
      startPublish = true
      // Synthesis is treated as already successful and the cover's media path stands in as the
      // saved path. As a result, the key callback requested below goes straight to the upload.
      synthesisSucceeded = true
      save2CameraPath = publishModel.cover.mediaPath
      genUploadAuthKey()
   }

   private fun startUpload(authKey: UploadAuthKey) {
      CreativeToolLog.info("PhotoModePublisher start uploadImages")
      // Both callbacks can reach this point, and the first one to arrive creates the uploader. A
      // later call returns without uploading again.
      if (imageUploader != null) return
      PublishStateDispatcher.reportUploadResult(
         IUploadListener.START,
         publishModel,
         uploaderType,
         12,
         false,
         false,
         false
      )
      // Upload timing is reset for this attempt. The uploader type 0 is also copied to
      // publishEndedMob so the end event matches it.
      startUploadTime = System.currentTimeMillis()
      endUploadTime = 0L
      uploaderType = 0
      publishEndedMob.uploaderType = uploaderType
      imageUploader = UploadImagesAction(
         publishModel,
         authKey,
         this,
         mCalculator,
         publishEndedMob
      )
      imageUploader!!.run()
   }

   override fun syntheticMedia() {
      CreativeToolLog.debug("PhotoModePublisher start syntheticMedia")
      PublishStateDispatcher.reportSynthesisResult(
         SynthesisStep.START,
         publishModel,
         false,
         null,
         null,
         false
      )
      startSyntheticTime = System.currentTimeMillis()
      endSyntheticTime = 0L
      // The presenter is kept across calls. A watermark is wanted only for edited content when
      // local watermarking is not forbidden.
      if (imageSynthesisPresenter == null) {
         val needWatermark =
            (publishModel.getAwemeContext().hasEditedContent() && !ForbidLocalWatermarkConfig.isForbidLocalWatermark())
         imageSynthesisPresenter =
            ImageSynthesisPresenter(publishModel, needWatermark)
         CreativeToolLog.debug(
            "PhotoModePublisher syntheticMedia, new VEImageSynthesisPresenter: $imageSynthesisPresenter"
         )
      }
      // When nothing needs synthesizing, the else branch builds a success result by hand. It then
      // runs the success path and finishSynthesis at once, without going through the listeners.
      if (imageSynthesisPresenter != null && imageSynthesisPresenter!!.needsSynthesis()) {
         CreativeToolLog.debug(
            "PhotoModePublisher need synthetic compileListener=$compileListener, watermarkListener=$watermarkListener"
         )
         if (imageSynthesisPresenter != null) {
            imageSynthesisPresenter!!.synthesisWithListener(compileListener, watermarkListener)
         }
      } else {
         CreativeToolLog.debug("PhotoModePublisher no need synthetic")
         val synthesisError = CompileVideoResult(
            0, "", -1.0, true, true, false, false,
            null, null
         )
         onNormalSyntheticSuccess(synthesisError)
         finishSynthesis(synthesisError)
      }
   }

   override fun saveToCameraIfNeed() {
      // The saver is created the first time with an empty list. Later calls reuse and rerun that
      // same saver.
      if (cameraSaver == null) {
         cameraSaver = SaveToCameraAction(
            publishModel,
            this,
            emptyList<String>()
         )
      }
      cameraSaver!!.run()
   }

   fun finishSynthesis(synthesisError: CompileVideoResult) {
      // The end time is set only while it is still 0. syntheticMedia resets it to 0, so each round
      // records its first finish.
      if (endSyntheticTime == 0L) {
         endSyntheticTime = System.currentTimeMillis()
      }
      if (!synthesisDone) {
         synthesisDone = true
         PublishStateDispatcher.reportSynthesisResult(
            SynthesisStep.END,
            publishModel,
            true,
            null,
            synthesisError,
            true
         )
         publishEndedMob.onSyntheticResult(
            PublishResult.SUCCESS, startSyntheticTime, synthesisError,
            null
         )
      }
   }
}
