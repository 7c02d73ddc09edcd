/*
 * Runnable that logs the button_show event and the othershow event with refer=button for a bottom
 * label view, then schedules the button show after 1000 ms unless the button is in download mode.
 */
package com.ss.android.ugc.aweme.ad.feed.button;

import app.feed.AdActionButtonView;
import app.feed.AdBottomLabelView;
import app.feed.AdEventBuilder;
import app.feed.AdLogEventFactory;

public final class ButtonAdShowLogRunnable
implements Runnable {
    public final AdBottomLabelView view;

    public ButtonAdShowLogRunnable(AdBottomLabelView adBottomLabelView) {
        this.view = adBottomLabelView;
    }

    @Override
    public final void run() {
        // Assigning to an AdActionButtonView variable is possible only because AdBottomLabelView
        // is a subtype of it.
        AdActionButtonView adActionButtonView = this.view;
        // There is no null check, so missing ad data throws a NullPointerException here.
        AdLogEventFactory.newEvent("draw_ad", "button_show", adActionButtonView.awemeData.awemeRawAd).send();
        AdEventBuilder adEventBuilder = AdLogEventFactory.newEvent("draw_ad", "othershow", adActionButtonView.awemeData.awemeRawAd);
        adEventBuilder.addParam("refer", "button");
        adEventBuilder.send();
        if (!adActionButtonView.isDownloadMode()) {
            adActionButtonView.postButtonShow(1000L);
        }
    }
}
