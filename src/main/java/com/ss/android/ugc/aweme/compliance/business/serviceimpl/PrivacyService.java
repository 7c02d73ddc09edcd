/*
 * Implements the privacy service: a locator-backed shared instance, a settings fragment factory,
 * reads of stored integer settings, and server updates of a setting for logged-in users. It also
 * supplies the private-account prompt values from the compliance setting and looks up a
 * restriction item in the saved settings JSON. A missing compliance setting gives 0 for both
 * prompt values, and a missing or unparsable item gives null.
 */
package com.ss.android.ugc.aweme.compliance.business.serviceimpl;

import app.feed.BaseVisibilityFragment;
import app.feed.CompliancePersonalization;
import app.feed.CreativeTaskContinuation;
import app.feed.ExecutorProvider;
import app.feed.AppGsonConverter;
import app.feed.ParamsHolderImpl;
import app.feed.PrivacySettingsRestrictionItem;
import app.feed.PrivacySettingsRestriction;
import app.feed.PrivacySettingsStore;
import app.feed.PrivacyUserSettingsFetcher;
import app.feed.PrivacyUserSettingsStore;
import app.feed.ProviderFallbackServiceLocator;

import com.ss.android.ugc.aweme.compliance.api.model.ComplianceSetting;
import com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.Map;

public final class PrivacyService implements IPrivacyService {
    public static IPrivacyService getInstance() {
        Object obj = ProviderFallbackServiceLocator.getService(IPrivacyService.class, false);
        if (obj != null) {
            return (IPrivacyService)obj;
        }
        if (ProviderFallbackServiceLocator.privacyService == null) {
            synchronized (IPrivacyService.class) {
                if (ProviderFallbackServiceLocator.privacyService == null) {
                    ProviderFallbackServiceLocator.privacyService = new PrivacyService();
                }
            }
        }
        return (PrivacyService)ProviderFallbackServiceLocator.privacyService;
    }

    @Override
    public final BaseVisibilityFragment createSettingsHandler() {
        return new ParamsHolderImpl();
    }

    @Override
    public final Integer getPrivacyValue(String key) {
        // The value comes straight from the user settings store under the given key.
        return PrivacyUserSettingsStore.getIntSetting(key);
    }

    @Override
    public final void updatePrivacySetting(String key, Integer value) {
        // A logged-out user gets no request and no change here. For a logged-in user, the update's
        // result goes to a continuation that holds the value and the key, run on the provided
        // executor.
        if (AccountManager.getAccountService().isLoggedIn()) {
            PrivacyUserSettingsFetcher.apiService
                    .updatePrivacyUserSettings(key, value)
                    .continueWith(new CreativeTaskContinuation(value, key, 1), ExecutorProvider.getExecutor(), null);
        }
    }

    @Override
    public final int getPrivateAccountPrompt() {
        ComplianceSetting setting =
                CompliancePersonalization.INSTANCE.getComplianceSetting();
        // With no compliance setting loaded, the prompt reads as 0.
        if (setting != null) {
            return setting.privateAccountPrompt;
        }
        return 0;
    }

    @Override
    public final PrivacySettingsRestrictionItem getPrivacyItem(String key) {
        try {
            // The saved JSON is parsed again on every call, and the item is taken from the account
            // map. An absent key gives null. A parse failure and a null map also give null.
            String json = PrivacySettingsStore.getSavedSettingsJson();
            Map<String, PrivacySettingsRestrictionItem> map =
                    AppGsonConverter.parse(json, PrivacySettingsRestriction.class).account;
            if (map != null) {
                return map.get(key);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    @Override
    public final int getPrivateAccountPromptType() {
        ComplianceSetting setting =
                CompliancePersonalization.INSTANCE.getComplianceSetting();
        // This uses the same fallback as getPrivateAccountPrompt: 0 when no compliance setting is
        // loaded.
        return setting != null ? setting.privateAccountPromptType : 0;
    }
}
