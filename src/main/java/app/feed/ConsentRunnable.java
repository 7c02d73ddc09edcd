/*
 * Runs a stored runnable when consent is accepted, then removes itself from the consent service so
 * it fires just once.
 */
package app.feed;

import com.ss.android.ugc.aweme.compliance.api.services.consent.ITpcConsentService;

public final class ConsentRunnable implements ConsentAcceptListener {
    public Runnable runnable;
    public ITpcConsentService service;

    public ConsentRunnable(Runnable runnable, ITpcConsentService iTpcConsentService) {
        this.runnable = runnable;
        this.service = iTpcConsentService;
    }

    @Override
    public final void onConsentAccepted() {
        this.runnable.run();
        // Reached only if run() returns normally; an exception from the runnable leaves this
        // listener registered.
        this.service.unregisterListener(this);
    }
}
