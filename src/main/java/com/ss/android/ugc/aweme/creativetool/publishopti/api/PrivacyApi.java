/*
 * Holds a lazily built client for one GET that fetches the user's settings, passing the last
 * settings version the caller knows about.
 */
package com.ss.android.ugc.aweme.creativetool.publishopti.api;

import app.feed.GetRequest;
import app.feed.InteractionSettingsResponse;
import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import app.feed.Query;
import app.feed.StringTable;
import app.feed.TaskExecutor;

public final class PrivacyApi {
    public static final LazyFactoryValue lazyApi = LazyFactory.create(StringTable.getInitializer(333));

    public interface PrivacySettingsApi {

        @GetRequest(value = "/aweme/v1/user/settings/")
        TaskExecutor<InteractionSettingsResponse> fetchUserPrivacySettings(@Query(value = "last_settings_version") String lastSettingsVersion);
    }
}
