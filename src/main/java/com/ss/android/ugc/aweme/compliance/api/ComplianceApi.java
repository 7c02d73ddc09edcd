package com.ss.android.ugc.aweme.compliance.api;

import com.ss.android.ugc.aweme.compliance.api.services.banappeal.IBanAppealService;
import com.ss.android.ugc.aweme.compliance.api.services.gdpr.IGDPRService;
import com.ss.android.ugc.aweme.compliance.api.services.policynotice.IPolicyNoticeService;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.BanAppealServiceImpl;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.GDPRServiceImpl;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.PolicyNoticeServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands out the compliance services (consent status, ban appeal).
 */
public final class ComplianceApi {
    private static final IGDPRService GDPR_SERVICE = new GDPRServiceImpl();

    private ComplianceApi() {
    }

    private static final ComplianceApi INSTANCE = new ComplianceApi();

    /** Told of each item taken down for compliance while a feed listens; null when none does. */
    public Function1<? super Aweme, Unit> listener;

    public static ComplianceApi getInstance() {
        return INSTANCE;
    }

    private static final RegionService REGION_SERVICE = new RegionService();

    /** The service telling which compliance region (RegionCode) the user is in. */
    public static RegionService getRegionService() {
        return REGION_SERVICE;
    }

    /**
     * The compliance region of the user's country (RegionHelper.getRegion): RegionCode.US for "US",
     * EU for the EEA countries (the list ConsentDialogManager uses), KR for "KR", else ROW.
     */
    public static final class RegionService {
        private static final java.util.Set<String> EEA_COUNTRIES = new java.util.HashSet<>(java.util.Arrays.asList(
                "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV",
                "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO"));

        public int getRegion() {
            String country = app.feed.RegionHelper.getRegion();
            country = country == null ? "" : country.toUpperCase(java.util.Locale.US);
            if ("US".equals(country)) {
                return app.feed.RegionCode.US;
            }
            if (EEA_COUNTRIES.contains(country)) {
                return app.feed.RegionCode.EU;
            }
            if ("KR".equals(country)) {
                return app.feed.RegionCode.KR;
            }
            return app.feed.RegionCode.ROW;
        }
    }

    /** Same as getInstance. */
    public static ComplianceApi get() {
        return getInstance();
    }

    /** Features reported as in use, with the type each was last reported with. */
    public final java.util.Map<String, Integer> reportedFeatures = new java.util.concurrent.ConcurrentHashMap<>();

    /** Records that the feature is in use, with its type. */
    public void reportFeature(String feature, Integer type) {
        if (feature != null && type != null) {
            reportedFeatures.put(feature, type);
        }
    }

    public void setListener(Function1<? super Aweme, Unit> listener) {
        this.listener = listener;
    }

    /**
     * The compliance settings, read from their shared storage: among them the encrypted value feed
     * requests send as cmpl_enc.
     */
    public static app.feed.ComplianceSettingCache getComplianceSettings() {
        return new app.feed.ComplianceSettingCache();
    }

    /** The policy notice service, through which an accepted consent box is approved. */
    public static IPolicyNoticeService getTracker() {
        return PolicyNoticeServiceImpl.getInstance();
    }

    public static IGDPRService getGdprService() {
        return GDPR_SERVICE;
    }

    /** The app's compliance service, the one ComplianceServiceProvider hands out. */
    public static ComplianceService getComplianceService() {
        return ComplianceServiceProvider.getComplianceService();
    }

    public static IBanAppealService getAppealService() {
        return BanAppealServiceImpl.getInstance();
    }
}
