package com.ss.android.ugc.aweme.compliance.api;

import com.ss.android.ugc.aweme.compliance.api.services.banappeal.IBanAppealService;
import com.ss.android.ugc.aweme.compliance.api.services.gdpr.IGDPRService;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.BanAppealServiceImpl;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.GDPRServiceImpl;

/**
 * Hands out the compliance services (consent status, ban appeal).
 */
public final class ComplianceApi {
    private static final IGDPRService GDPR_SERVICE = new GDPRServiceImpl();

    private ComplianceApi() {
    }

    public static IGDPRService getGdprService() {
        return GDPR_SERVICE;
    }

    public static IBanAppealService getAppealService() {
        return BanAppealServiceImpl.getInstance();
    }
}
