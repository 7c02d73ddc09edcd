/*
 * Controls a single publish run. start creates or updates the CreationInfo, picks a publisher by
 * media type (PreSyntheticPublisher for video, PhotoModePublisher otherwise) and routes the work
 * by service type. Publisher callbacks move publishTask.state forward and pass events on to the
 * multicast listeners. A success, an error, stop, cancel and release all end in resetPublish,
 * which drops the task, the publisher, the listeners and the session ids. isPublishing follows
 * publishTask. idle becomes false once upload finishes and turns true again on reset.
 */
package app.feed

import android.util.Log

import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.ss.android.ugc.aweme.creativetool.integration.config.PublishServiceConfig
import com.ss.android.ugc.aweme.creativetool.publish.publisher.PreSyntheticPublisher

class PublishScheduler : PublishServiceController {
    var publishTask: CreationInfo? = null
    var serviceConfig: PublishServiceConfig? = null
    var publisher: PublisherBase? = null
    val listeners: MulticastListenerSet = MulticastListenerSet()
    /**
     * Holds the last status, which addListener replays to a listener that joins late.
     */
    var publishStatus = 0
    var idle = true
    var backgroundListener: AppBackgroundEnterListener? = null

    override fun start(config: PublishServiceConfig) {
        // When VE loading at launch is turned off, the tool API is initialized here, before any
        // publisher is used.
        if (DisableLoadVeForLaunch.isDisableLoadVeForLaunch()) {
            ToolApiHolder.getApi(false)?.init(AppEnvironmentHolder.application!!)
        }
        serviceConfig = config
        // Starting again with the same publishId keeps the existing CreationInfo and only swaps in
        // the new config. A different id replaces the task.
        if (publishTask?.id != config.publishId) {
            publishTask = CreationInfo(config.publishId, config)
        } else {
            publishTask?.config =config
        }
        publishTask?.state = PublishState.STARTED
        val model = config.context
        // The publisher and the PublishContextHolder listener are created only once. A repeated
        // start reuses them until resetPublish nulls the publisher.
        if (publisher == null) {
            listeners.add(
                PublishContextHolder(config.context)
            )
            publisher = if (model.getMediaType() == MediaType.TYPE_VIDEO) {
                PreSyntheticPublisher(this)
            } else {
                PhotoModePublisher(this)
            }
        }
        // Draft mode resumes the progress bar from the last saved progress.
        if (config.isDraftMode) {
            publisher?.setMinProgress(PublishPreferences.Companion.publishLastProgress)
        }
        CreativeToolLog.debug(
            "PublishScheduler",
            "start, id: ${publishTask?.id}, publishTYpe: ${model.serviceParams.type}"
        )
        // publish type 1 pre-synthesizes, 4 pre-uploads, 3 and 5 resume from disk, any other publishes directly
        when (model.serviceParams.type) {
            1 -> {
                publisher?.preSynthetic(model)
            }

            4 -> {
                publisher?.preUpload(model)
            }

            3, 5 -> {
                // Saves the recover entry under the resume type mapped from 3 or 5. The session is
                // then registered before the disk resume begins.
                PublishRecoverManager.instance.setRecoverInfo(
                    PublishRecoverInfo(
                        true,
                        config.publishId,
                        ResumeTypeMapper.toResumeType(model.serviceParams.type),
                        System.currentTimeMillis()
                    )
                )
                publishTask?.let { PublishSessionManager.addPublishSession(it) }
                publisher?.startDiskResumePublish(model)
            }

            else -> {
                PublishRecoverManager.instance.setRecoverInfo(
                    PublishRecoverInfo(
                        true,
                        config.publishId,
                        0,
                        System.currentTimeMillis()
                    )
                )
                publishTask?.let { PublishSessionManager.addPublishSession(it) }
                publisher?.startPublish(model)
            }
        }
        // Types 1 and 4 only prepare the work. For them the publish start time is not stamped and
        // the recover panel is not dismissed.
        if (model.serviceParams.type != 1
            && model.serviceParams.type != 4
        ) {
            publishTask?.publishStartTime = System.currentTimeMillis()
            ResourceCacheHolder
                .cache
                .channel<String>("publish_recover_panel_dismiss")
                .post("")
        }

        // Background publishes post the draft-mode flag on the publishing-check channel.
        if (config.context.serviceParams.isBackground) {
            ResourceCacheHolder
                .cache
                .channel<Boolean>("CHECK_PUBLISHING_VIDEO")
                .post(config.isDraftMode)
        }
        if (EnableForegroundPublishConfig.isEnableForegroundPublish()) {
            // The old listener is removed before the new one is registered, so repeated starts
            // leave just one listener attached.
            ActivityStack.removeAppBackGroundListener(backgroundListener)
            backgroundListener = PublishConfigSetter(config)
            ActivityStack.addAppBackGroundListener(backgroundListener)
        }
    }

    override fun logStart() {
        listeners.logStart()
        publishTask?.state = PublishState.SYNTHESIZED
    }

    override fun logCode(status: Int) {
        publishStatus = status
        listeners.logCode(status)
    }

    override fun onUploaded() {
        idle = false
        publishTask?.state = PublishState.UPLOADED
    }

    override fun logReport(event: String, response: AwemeResponse?) {
        // The state is set and the listeners are notified before resetPublish clears them. The
        // reverse order would leave them without the result.
        publishTask?.state = PublishState.SUCCEED
        listeners.logReport(event, response)
        resetPublish()
    }

    /** The publisher's upload-success callback: the same step as onUploaded. */
    override fun logEnd() {
        onUploaded()
    }

    override fun logMessage(s: String) {
    }

    override fun onPublishPaused() {
    }

    override fun logError(s: String, e: Exception) {
        // This follows the same order as success: FAILED is recorded, the listeners are told, and
        // then everything is reset.
        publishTask?.state = PublishState.FAILED
        listeners.logError(s, e)
        resetPublish()
    }

    override fun onPublishWarning(s: String) {
    }

    override fun resume() {

    }

    override fun stop() {
        // The publisher is canceled first. Then the listeners receive the creation id, and its
        // session and recover info are removed before the reset.
        publisher?.cancelPublish()
        publishTask?.state = PublishState.CANCELED
        // Falls back to an empty id when start never supplied a config.
        val route = if (serviceConfig != null) serviceConfig!!.context.creativeInfo.creationId else ""
        listeners.logEvent(route)
        PublishSessionManager.removePublishSession(route)
        PublishRecoverManager.removePublishRecoverInfo(route)
        resetPublish()
    }

    override fun logEvent(s: String?) {
    }

    override fun isIdle(): Boolean {
        return idle
    }

    /** A publish task is held from start until the publish is reset. */
    override fun isPublishing(): Boolean {
        return publishTask != null
    }

    override fun release() {
        resetPublish()
    }

    override fun cancel(s: String) {
        publisher?.cancelSynthetic(false)
        resetPublish()
    }

    override fun addListener(logger: ToolLogger) {
        // A new listener gets the current status right away. For example, after logCode(50),
        // adding a logger calls logCode(50) on it before it joins the set.
        logger.logCode(publishStatus)
        listeners.add(logger)
    }

    override fun removeListener(logger: ToolLogger)  {
        listeners.remove(logger)
    }

    private fun resetPublish() {
        // Logs the caller's stack. The RuntimeException is only built for its trace and is never
        // thrown.
        CreativeToolLog.debug("PublishScheduler, resetPublish. "+ Log.getStackTraceString(RuntimeException()))
        // Clears every session id, not just the one for this task.
        PublishSessionManager.sessionIds.clear()
        publishStatus = 0
        publisher = null
        publishTask = null
        idle = true
        listeners.clear()
        // Unregisters the background listener. The field keeps its value, and start removes it
        // again before adding a new one.
        ActivityStack.removeAppBackGroundListener(backgroundListener)
    }
}
