/*
 * Decides whether the link privacy popup check should run for the signed-in account, and hands it
 * to a background task when it should. It also provides a lazily created instance for callers that
 * find no registered ILinkPrivacyService. The check is skipped when the preference keyed by the
 * user id is already true, or when the filter matches "link_privacy".
 */
package com.ss.android.ugc.aweme.linkbased.privacy_setting.service;

import android.app.Activity;

import app.feed.LinkPrivacyPopupChecker;
import app.feed.MainThreadTaskUtils;
import shared.PrefsProvider;
import app.feed.LinkPrivacyPresenter;
import app.feed.ProviderFallbackServiceLocator;
import app.feed.StringFilterHolder;

import com.ss.android.ugc.aweme.friends.service.ILinkPrivacyService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class LinkPrivacyService implements ILinkPrivacyService {
    @Override // com.ss.android.ugc.aweme.friends.service.ILinkPrivacyService
    public final void showPrivacyDialog(Activity activity, boolean flag) {
        // Without a user id there is no preference key to read, so nothing is scheduled.
        String uid = AccountManager.getInstance().getUid();
        if (uid != null) {
            LinkPrivacyPresenter prefs = PrefsProvider.getPrefs();
            if (!prefs.getPreferences().getBoolean(uid, false) && !StringFilterHolder.matches("link_privacy")) {
                // The checker receives the preferences, activity, flag and user id, and runs off
                // the calling thread.
                MainThreadTaskUtils.submitBackground(new LinkPrivacyPopupChecker(prefs, activity, flag, uid));
            }
        }
    }

    /**
     * A service registered with the locator takes priority; the local instance is only a fallback.
     */
    public static ILinkPrivacyService getInstance() {
        Object service = ProviderFallbackServiceLocator.getService(ILinkPrivacyService.class, false);
        if (service != null) {
            return (ILinkPrivacyService) service;
        }
        if (ProviderFallbackServiceLocator.linkPrivacyService == null) {
            synchronized (ILinkPrivacyService.class) {
                // The null check is repeated inside the lock so that two racing threads do not
                // each create and store an instance.
                if (ProviderFallbackServiceLocator.linkPrivacyService == null) {
                    ProviderFallbackServiceLocator.linkPrivacyService = new LinkPrivacyService();
                }
            }
        }
        return (LinkPrivacyService) ProviderFallbackServiceLocator.linkPrivacyService;
    }
}
