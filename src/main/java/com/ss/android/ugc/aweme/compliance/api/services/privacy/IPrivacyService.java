package com.ss.android.ugc.aweme.compliance.api.services.privacy;

import app.feed.BaseVisibilityFragment;
import app.feed.PrivacySettingsRestrictionItem;

/**
 * The privacy settings service: reading and updating privacy values and the private account
 * prompt. PrivacyService implements it.
 */
public interface IPrivacyService {
    BaseVisibilityFragment createSettingsHandler();

    Integer getPrivacyValue(String key);

    void updatePrivacySetting(String key, Integer value);

    int getPrivateAccountPrompt();

    PrivacySettingsRestrictionItem getPrivacyItem(String key);

    int getPrivateAccountPromptType();
}
