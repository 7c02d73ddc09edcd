/*
 * Runnable that logs a button impression for an ad. It sends a button_show event and an othershow
 * event with refer=button, then schedules the button show after 1300 ms when the button isn't in
 * download mode.
 */
package com.ss.android.ugc.aweme.ad.feed.button;

import app.feed.AdActionButtonView;
import app.feed.AdEventBuilder;
import app.feed.AdLogEventFactory;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class ButtonAdDelayedShowRunnable
implements Runnable {
    public final AdActionButtonView button;

    public ButtonAdDelayedShowRunnable(AdActionButtonView adActionButtonView) {
        this.button = adActionButtonView;
    }

    @Override
    public final void run() {
        AdActionButtonView adActionButtonView = this.button;
        Aweme aweme = adActionButtonView.awemeData;
        // Without ad data nothing is logged and no show is scheduled.
        if (aweme != null) {
            AdLogEventFactory.newEvent("draw_ad", "button_show", aweme.awemeRawAd).send();
            AdEventBuilder adEventBuilder = AdLogEventFactory.newEvent("draw_ad", "othershow", adActionButtonView.awemeData.awemeRawAd);
            adEventBuilder.addParam("refer", "button");
            adEventBuilder.send();
            // Download-mode buttons log both events but skip the delayed show.
            if (!adActionButtonView.isDownloadMode()) {
                adActionButtonView.postButtonShow(1300L);
            }
        }
    }
}
