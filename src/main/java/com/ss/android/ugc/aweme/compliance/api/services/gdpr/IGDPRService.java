package com.ss.android.ugc.aweme.compliance.api.services.gdpr;

/**
 * The GDPR consent service: the user's ad personalisation consent, sent with feed requests
 * (ad_personality_mode); null when not known.
 */
public interface IGDPRService {
    Integer getConsentStatus();
}
