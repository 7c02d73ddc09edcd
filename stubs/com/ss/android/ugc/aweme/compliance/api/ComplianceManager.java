package com.ss.android.ugc.aweme.compliance.api;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the compliance service's check before a post (a prompt, driven by the
 * compliance server's policy, that the user confirms before publishing): no such policy reaches
 * this project, so no prompt is ever pending and publishing goes on without a dialog.
 */
public final class ComplianceManager {
    private static final ComplianceManager SERVICE = new ComplianceManager();

    private ComplianceManager() {
    }

    public static ComplianceManager getService() {
        return SERVICE;
    }

    /** Whether a prompt must be confirmed before publishing: none is pending here. */
    public boolean needsCheck(Activity activity) {
        return false;
    }

    /** With no prompt to show, there is nothing to confirm: the publish continues at once. */
    public void checkCompliance(Activity activity, Function0<?> onConfirmed) {
        onConfirmed.invoke();
    }
}
