/*
 * When consent is accepted, warms up the SDK with the Context taken from the capture holder, then
 * unregisters itself from the consent service so later acceptances no longer reach this listener.
 */
package app.feed;

import app.lambda.CaptureHolder;

import android.content.Context;

import com.ss.android.ugc.aweme.compliance.api.services.consent.ITpcConsentService;

public final class ConsentInitTask implements ConsentAcceptListener {
    public ITpcConsentService consentService;
    public CaptureHolder contextHolder;

    public ConsentInitTask(CaptureHolder contextHolder, ITpcConsentService consentService) {
        this.contextHolder = contextHolder;
        this.consentService = consentService;
    }

    @Override
    public final void onConsentAccepted() {
        SdkWarmup.warmUp((Context) this.contextHolder.capturedTarget);
        this.consentService.unregisterListener(this);
    }
}
