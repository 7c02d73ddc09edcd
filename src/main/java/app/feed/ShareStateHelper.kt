/*
 * Picks the direct-share channel a video shows and records channels when play or like events
 * arrive, with two regimes chosen by ShareHelper.isBrazilRegion(). In that region, state comes
 * from SharePanelHelper and a StartUp event may schedule a MergedCallable. Elsewhere,
 * handleAwemeEvent fills DirectShareManager.pendingPlatforms or currentPlatform, and
 * getCachedState later reads the same store, with NoneSsaBrDmFlip choosing between a per-video map
 * and one shared platform. The remaining members report version strings, panel enabling and
 * ACL-based button status.
 */
package app.feed

import app.lambdas.MergedCallable
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Share button and panel state lookups.
 */
object ShareStateHelper {

    /**
     * Get the cached share channel for the given video.
     * Returns null when none applies.
     */
    @JvmStatic
    fun getCachedState(aweme: Aweme?): DirectSharePlatform? {
        if (aweme == null) return null

        // In the isBrazilRegion branch the channel comes only from SharePanelHelper, with none of
        // the enabled, login or ownership checks below.
        return if (ShareHelper.isBrazilRegion()) {
            if (AwemeChecks.matchesPrimaryTarget(aweme)) SharePanelHelper.primaryTarget else SharePanelHelper.secondaryTarget
        } else {
            // Outside the region, a disabled manager, a logged-out user or a missing aid each give
            // null.
            if (!DirectShareManager.isEnabled()) return null
            if (!DirectShareManager.isLoggedIn()) return null
            val videoId = aweme.aid ?: return null

            // In the per-video mode the pending entry is returned until the video appears in
            // sharedPlatforms. Otherwise the single currentPlatform is returned for every video
            // except the user's own.
            if (NoneSsaBrDmFlip.isNoneSsaBrDmFlipNotTwo()) {
                if (DirectShareManager.sharedPlatforms.containsKey(aweme.aid)) return null
                DirectShareManager.pendingPlatforms[videoId]
            } else {
                if (AwemeOwnerChecker.isOwnAweme(aweme)) return null
                DirectShareManager.currentPlatform
            }
        }
    }

    /**
     * Handle share panel state for a given event + aweme.
     */
    @JvmStatic
    fun handleAwemeEvent(event: ShareFlipTrigger, aweme: Aweme?) {
        // In the region only StartUp does anything, and only while the panel is not shown; the
        // callable runs on the default executor.
        if (ShareHelper.isBrazilRegion()) {
            if (event == ShareFlipTrigger.StartUp) {
                if (!SharePanelHelper.panelShown) {
                    TaskExecutor.call(MergedCallable(aweme, 128), TaskExecutor.defaultExecutor, null)
                }
                return
            }
        } else {
            if ((event == ShareFlipTrigger.VideoPlayCompleted || event == ShareFlipTrigger.VideoDigg) && aweme != null) {
                // This flag is set before the enabled, login and ownership checks, so it is set
                // even when they return early.
                NoneSsaBrDmFlip.enabled = true
                if (!DirectShareManager.isEnabled()) return
                if (!DirectShareManager.isLoggedIn()) return
                if (AwemeOwnerChecker.isOwnAweme(aweme)) return

                val videoId = aweme.aid ?: return

                if (NoneSsaBrDmFlip.isNoneSsaBrDmFlipNotTwo()) {
                    // A channel is recorded at most once per video: not if it is already pending,
                    // already shared or flagged true in flagCache.
                    if (!DirectShareManager.pendingPlatforms.containsKey(videoId) &&
                            !DirectShareManager.sharedPlatforms.containsKey(videoId) &&
                            DirectShareManager.flagCache[videoId] != true) {
                        val channel = DirectShareManager.getAccount()
                        if (channel != null) {
                            channel.getChannel()?.let { platform ->
                                if (channel.checkDailyLimit(DirectShareManager.getPlatformMode())) {
                                    platform.extraInfo = event
                                    DirectShareManager.pendingPlatforms[videoId] = platform
                                    DirectShareManager.notifyFlip(videoId)
                                    AwemeFetcher.fetchWithCallback(platform, aweme)
                                }
                            }
                        }
                    }
                } else {
                    val channel = DirectShareManager.getAccount() ?: return
                    if (DirectShareManager.flagCache[videoId] == true) return
                    channel.getChannel()?.let { platform ->
                        if (channel.checkDailyLimit(DirectShareManager.getPlatformMode())) {
                            platform.extraInfo = event
                            // The fetch runs only when no platform was current before, yet
                            // currentPlatform is replaced on every passing event.
                            if (DirectShareManager.currentPlatform == null) {
                                AwemeFetcher.fetchWithCallback(platform, aweme)
                            }
                            DirectShareManager.currentPlatform = platform
                            DirectShareManager.notifyUpdate()
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun getShareVersion(): String {
        // Outside the region these are the fixed strings "2" and "0".
        return if (ShareHelper.isBrazilRegion()) {
            ShareButtonFlip.getShareButtonFlip().toString()
        } else {
            "2"
        }
    }

    @JvmStatic
    fun getSecondaryVersion(): String {
        return if (ShareHelper.isBrazilRegion()) {
            ChannelSelectionStrategy.getChannelSelectionStrategy().toString()
        } else {
            "0"
        }
    }

    @JvmStatic
    fun isPanelEnabled(): Boolean {
        // Debug mode disables the panel in every region.
        if (IMServiceFacade.instance.isDebugMode()) return false
        return ShareHelper.isBrazilRegion() && ShareButtonFlip.getShareButtonFlip() != 0
    }

    /**
     * Get the state for a share button based on platform + aweme.
     */
    @JvmStatic
    fun getShareButtonState(platform: SharePlatform, aweme: Aweme): SharePlatformStatus {
        val status = SharePlatformStatus()

        // Without ACL share the button is enabled but gray; with ACL and no entry for this
        // platform, a fresh SharePlatformStatus is returned unchanged.
        if (!AwemeChecks.hasAclShare(aweme)) {
            status.enabled = true
            status.highlightState = HighlightState.GRAY
            return status
        }

        val aclShare = ShareHelper.findPlatformShare(platform, aweme)
            ?: return status

        val newStatus = SharePlatformStatus()
        // Code 0 enables the button only when muted and the aweme is not eligible; any other code
        // enables it. showType 0 maps to NONE, 1 to GRAY and any other value to HIGHTLIGHT.
        if (aclShare.code == 0) {
            if (aclShare.mute) {
                newStatus.enabled = !AwemeFilter.isEligible(aweme)
            } else {
                newStatus.enabled = false
            }
        } else {
            newStatus.enabled = true
        }

        newStatus.highlightState = when (aclShare.showType) {
            0 -> HighlightState.NONE
            1 -> HighlightState.GRAY
            else -> HighlightState.HIGHTLIGHT
        }
        return newStatus
    }
}
