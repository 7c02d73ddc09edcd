package com.ss.android.ugc.aweme.compliance.privacy.init;

import android.content.Context;

import app.feed.LegoTask;
import app.feed.PrivacyRestoreListener;
import app.feed.TaskType;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

/**
 * Start-up task of the privacy settings: from then on a login refetches the account's
 * restrictions and toggles, and a logout clears the cached toggles (PrivacyRestoreListener).
 */
public final class PrivacySettingsInitTask implements LegoTask {
    @Override
    public void run(Context context) {
        AccountManager.getInstance().addListener(new PrivacyRestoreListener());
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
