package com.ss.android.ugc.aweme.compliance.business.serviceimpl;

import app.feed.ConsentAcceptListener;
import app.feed.ConsentStore;

import com.ss.android.ugc.aweme.compliance.api.services.consent.ITpcConsentService;

/**
 * Third-party consent as the consent dialog records it: granted once the user accepted the
 * dialog; listeners are told on each acceptance.
 */
public class TpcConsentServiceImpl implements ITpcConsentService {
    public static final TpcConsentServiceImpl INSTANCE = new TpcConsentServiceImpl();

    public static TpcConsentServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isConsentGranted() {
        return ConsentStore.repo.getBoolean("is_consent_accepted", false);
    }

    public boolean hasConsent() {
        return isConsentGranted();
    }

    @Override
    public void addConsentListener(ConsentAcceptListener listener) {
        ConsentStore.acceptListeners.add(listener);
    }

    @Override
    public void unregisterListener(ConsentAcceptListener listener) {
        ConsentStore.acceptListeners.remove(listener);
    }
}
