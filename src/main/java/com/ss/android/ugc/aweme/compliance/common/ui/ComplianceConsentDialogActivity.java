package com.ss.android.ugc.aweme.compliance.common.ui;

import android.os.Bundle;

import app.feed.BaseActivity;
import app.feed.ConsentDialogManager;

/**
 * The dedicated consent activity: a host with no content of its own that shows the terms and
 * privacy consent dialog. Accepting the dialog finishes it (ConsentDialogClickListener), and the
 * consent check on each resume skips it (ComplianceActivityCallbacks).
 */
public final class ComplianceConsentDialogActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No after-confirm action: inside this activity the click listener finishes it instead.
        new ConsentDialogManager().show(this, false, null);
    }
}
