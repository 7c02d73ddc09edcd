package com.ss.android.ugc.aweme.compliance.api.services.business;

import android.app.Activity;
import app.feed.LegoTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The compliance service for the business side: its start-up task, the privacy confirm dialog and
 * whether a policy must still be accepted. ComplianceBusinessServiceImpl implements it.
 */
public interface IComplianceBusinessService {
    LegoTask createInitTask();

    void showPrivacyConfirmDialog(Activity activity, Function0<Unit> callback);

    boolean needAcceptPolicy(Activity activity);
}
