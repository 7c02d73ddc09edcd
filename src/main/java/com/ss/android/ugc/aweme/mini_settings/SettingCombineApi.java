/*
 * Declares the same settings v3 GET as IAwemeSettingApi, sending map entries as fields and
 * returning a combined settings model task.
 */
package com.ss.android.ugc.aweme.mini_settings;

import app.feed.FieldMap;
import app.feed.GetRequest;
import app.feed.TaskExecutor;
import app.feed.UnifiedSettingCombineModel;

import java.util.Map;

public interface SettingCombineApi {
    @GetRequest(url = "/service/settings/v3/")
    TaskExecutor<UnifiedSettingCombineModel> request(@FieldMap Map<String, String> map);
}
