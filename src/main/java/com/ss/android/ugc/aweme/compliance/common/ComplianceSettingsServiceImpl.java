package com.ss.android.ugc.aweme.compliance.common;

/** The service the locator registers for IComplianceSettingsService; no caller asks it for anything. */
public final class ComplianceSettingsServiceImpl {
}
