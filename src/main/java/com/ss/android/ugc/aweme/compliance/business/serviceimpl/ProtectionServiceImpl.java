package com.ss.android.ugc.aweme.compliance.business.serviceimpl;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.Map;

/**
 * The account's protection (restricted mode) state: whether restricted mode is on, who set it
 * (role), and the parameters that requests and events carry because of it.
 */
public final class ProtectionServiceImpl {
    public static final int ROLE_NONE = 0;

    private static final ProtectionServiceImpl INSTANCE = new ProtectionServiceImpl();

    private volatile boolean restrictMode;
    private volatile int role = ROLE_NONE;

    public static ProtectionServiceImpl getInstance() {
        return INSTANCE;
    }

    public static ProtectionServiceImpl get() {
        return INSTANCE;
    }

    public static ProtectionServiceImpl instance() {
        return INSTANCE;
    }

    public static ProtectionServiceImpl getService() {
        return INSTANCE;
    }

    public static ProtectionServiceImpl getProtectionHelper() {
        return INSTANCE;
    }

    public void setRestrictMode(boolean on) {
        restrictMode = on;
    }

    public boolean isRestricted() {
        return restrictMode;
    }

    public boolean isRestrictModeOn() {
        return restrictMode;
    }

    public boolean isRestrictedMode() {
        return restrictMode;
    }

    public boolean isProtected() {
        return restrictMode;
    }

    public boolean isProtectionOn() {
        return restrictMode;
    }

    public boolean isEnabled() {
        return restrictMode;
    }

    /** In restricted mode a prohibited video is not shown. */
    public boolean isRestricted(Aweme aweme) {
        return restrictMode && aweme != null && aweme.isProhibited();
    }

    /** Whether comments on the video are closed because of restricted mode. */
    public boolean checkAweme(Aweme aweme) {
        return isRestricted(aweme);
    }

    /** Restricted mode hides the entry to shoot a video of the same kind. */
    public boolean shouldHideShootEntry(Aweme aweme) {
        return restrictMode;
    }

    /** 1 while restricted mode is on, else 0 (the "filter_warn" request value). */
    public int getProtectionStatus() {
        return restrictMode ? 1 : 0;
    }

    public int getProtectionParam() {
        return getProtectionStatus();
    }

    public int getRegion() {
        return getProtectionStatus();
    }

    public int getMode() {
        return getProtectionStatus();
    }

    public Integer getRestrictModeType() {
        return getProtectionStatus();
    }

    public int getRole() {
        return role;
    }

    /** Event parameters that say restricted mode is on; empty while it is off. */
    public Map<String, String> getProtectionParams() {
        Map<String, String> params = new HashMap<>();
        if (restrictMode) {
            params.put("restricted_mode", "1");
        }
        return params;
    }

    public Map<String, String> getExtraEventParams() {
        return getProtectionParams();
    }

    public Map<String, String> getExtraParams() {
        return getProtectionParams();
    }

    public Map<String, String> getComplianceParams() {
        return getProtectionParams();
    }

    /** The state belongs to the account: a new account starts unrestricted. */
    public void onAccountChanged() {
        restrictMode = false;
        role = ROLE_NONE;
    }

    /** The server keeps no other state for this build: the state held here stands. */
    public void syncInfo() {
    }

    public void syncPolicy() {
    }
}
