package com.ss.android.ugc.aweme.compliance.api;

/**
 * Hands out the app's compliance service.
 */
public final class ComplianceServiceProvider {
    private static final ComplianceService SERVICE = new ComplianceService();

    private ComplianceServiceProvider() {
    }

    public static ComplianceService getComplianceService() {
        return SERVICE;
    }
}
