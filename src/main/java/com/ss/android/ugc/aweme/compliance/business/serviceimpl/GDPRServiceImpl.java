package com.ss.android.ugc.aweme.compliance.business.serviceimpl;

import com.ss.android.ugc.aweme.compliance.api.services.gdpr.IGDPRService;

/** This build collects no GDPR consent, so the consent status is never known. */
public final class GDPRServiceImpl implements IGDPRService {
    @Override
    public Integer getConsentStatus() {
        return null;
    }
}
