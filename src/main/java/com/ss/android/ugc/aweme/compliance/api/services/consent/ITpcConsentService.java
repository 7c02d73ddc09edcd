package com.ss.android.ugc.aweme.compliance.api.services.consent;

import app.feed.ConsentAcceptListener;

/**
 * The third-party consent service: whether the user has granted consent, and listeners told when
 * they do.
 */
public interface ITpcConsentService {
    boolean isConsentGranted();

    void addConsentListener(ConsentAcceptListener listener);

    void unregisterListener(ConsentAcceptListener listener);
}
