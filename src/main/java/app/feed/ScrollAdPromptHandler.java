/*
 * Counts every bound video in the shared counter. From DualLoginSettings.maxCount onward, each
 * non-ad bind while auto scroll is not started picks a login platform. It then runs
 * AdPromptCallable when that platform is GOOGLE or the compliance config is enabled. The counter
 * is never reset here, so every later qualifying bind checks again.
 */
package app.feed;

import app.lambda.AdPromptCallable;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;

/**
 * Counts bound videos and schedules the login prompt.
 */
public final class ScrollAdPromptHandler implements AwemeBindListener {
	public IntRef2 adCounter;
	public final ObjectRef4 listener;

	public ScrollAdPromptHandler(IntRef2 counter, ObjectRef4 listener) {
		this.adCounter = counter;
		this.listener = listener;
	}

	@Override
	public final void onAwemeBound(Aweme awemeア, BaseViewHolder holderア) {
		adCounter.element++;
		// If auto scroll started, then  don't show again
		if (adCounter.element >= DualLoginSettings.maxCount
				&& !awemeア.isAd() && AutoScrollManager.state != AutoScrollState.AUTO_SCROLL_STATE_START) {

			// GOOGLE is chosen only on the new flow with useLegacyFlow set and a last failed
			// platform of TIKTOK. Otherwise the prompt depends on the compliance config alone.
			LoginPlatform にゃ;
			if (!DualLoginSettings.useNewFlow) {
				にゃ = LoginPlatform.TIKTOK;
			} else {
				if (DualLoginSettings.useLegacyFlow) {
					if (OneTapLoginManager.getLastFailedPlatform() == LoginPlatform.TIKTOK) {
						にゃ = LoginPlatform.GOOGLE;
					} else if (OneTapLoginManager.getLastFailedPlatform() == LoginPlatform.GOOGLE) {
						にゃ = LoginPlatform.TIKTOK;
					} else {
						にゃ = LoginPlatform.BOTH;
					}
				} else {
					にゃ = LoginPlatform.BOTH;
				}
			}

			if (にゃ == LoginPlatform.GOOGLE
					|| ComplianceConfigHolder.INSTANCE.isEnabled()) {
				TaskExecutor.execute(new AdPromptCallable(this, 126));
			}
		}
	}
}
