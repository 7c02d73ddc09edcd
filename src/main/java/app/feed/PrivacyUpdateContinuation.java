/*
 * Continuation for the private-account update request. On status code zero it merges the
 * response's account and video restrictions into the stored restriction map and its toggle
 * settings into the stored toggle map, then writes both back as JSON under user-scoped keys. After
 * that it clears the owner's loading flag and runs either the success callback or the failure
 * callback. PrivateAccountViewModel attaches it on the callback executor.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;

public final class PrivacyUpdateContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public PrivateAccountViewModel owner;
    public Function0 onSuccess;
    public Function0 onFailure;

    public PrivacyUpdateContinuation(PrivateAccountViewModel owner, Function0 onSuccess, Function0 onFailure) {
        this.owner = owner;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object then(TaskExecutor task) {
        BaseResponse response = (BaseResponse) task.getResult();
        // A null result or any non-zero status code counts as failure. On success the same result
        // is cast to PaPromptResponse.
        boolean success = response != null && response.status_code == 0 ? true:false;
        if(success) {
            //记录 PrivacySettingRestriction
            PaPromptResponse promptRes2 = (PaPromptResponse) task.getResult();
            Map oldPrivacySettingsStore = PrivacySettingsStore.parseSettings(PrivacySettingsStore.getSavedSettingsJson());
            // The saved map is copied so categories can be replaced without changing the parsed
            // map.
            Map<String, Map<String, PrivacySettingsRestrictionItem>> destStore = new LinkedHashMap(oldPrivacySettingsStore);

            PrivacySettingsRestriction privacyRestriction = promptRes2.privacyRestriction;
            Pair[] pairs = new Pair[2];
            Map accountSettings;
            // A missing restriction object or category becomes an empty map, which the loop below
            // skips, so stored data for that category stays as it is.
            if (privacyRestriction == null || (accountSettings = privacyRestriction.account) == null) {
                accountSettings = EmptyMap.INSTANCE;
            }
            pairs[0] = new Pair<>("account", accountSettings);
            Map videoSettings;
            if (privacyRestriction == null || (videoSettings = privacyRestriction.video) == null) {
                videoSettings = EmptyMap.INSTANCE;
            }
            pairs[1] = new Pair<>("video", videoSettings);
            Map<String, Map<String, PrivacySettingsRestrictionItem>> destStore2 = MapUtils.mapOf(pairs);

            // Merges each category: stored items are kept, response items replace items with the
            // same key, and null items are skipped. Example: stored account {a:X, b:Y} and
            // response account {b:Z, c:null} give {a:X, b:Z}.
            for (Map.Entry<String, Map<String, PrivacySettingsRestrictionItem>> entrySet : destStore2.entrySet()) {
                String key = entrySet.getKey();
                Map<String, PrivacySettingsRestrictionItem> limited = entrySet.getValue();
                if (!limited.isEmpty()) {
                    Map<String, PrivacySettingsRestrictionItem> item = destStore.get(key);
                    Map<String, PrivacySettingsRestrictionItem> mutableMap = item != null? new LinkedHashMap(item):new LinkedHashMap();
                    for (Map.Entry<String, PrivacySettingsRestrictionItem> previousEntry : limited.entrySet()) {
                        String k = previousEntry.getKey();
                        PrivacySettingsRestrictionItem v = previousEntry.getValue();
                        if (v != null) {
                            mutableMap.put(k, v);
                        }
                    }

                    destStore.put(key, mutableMap);
                }
            }

            JsParamStore storage = PrivacySettingsStore.storage;
            // This is the same user-scoped key that RestrictionCallback overwrites with a raw
            // string.
            String key2 = PrivacySettingsStore.appendUserId("privacy_data");
            String typed = AppGsonConverter.getInstance().toJson(destStore);
            storage.setParam(key2, typed);

            //记录PrivacyToggle settings
            PaPromptResponse promptRes3 = (PaPromptResponse) task.getResult();
            Object savedSettings = PrivacyUserSettingsStore.storage.getParam(PrivacyUserSettingsStore.appendUserId("privacy_user_setting_v2"));
            // A non-string stored value counts as absent; Gson returns null for null JSON input,
            // which leads to the else branch.
            String savedJson = savedSettings instanceof String ? (String) savedSettings : null;
            Map<String,Integer> mergedSettings = null;
            Map<String,Integer> newPrivacyToggleSettings;
            try {
                // gives the JSONException handler below a possible source so it compiles
                if (false) {
                    throw (JSONException) null;
                }
                Type type = new PrivacyToggleTypeToken().getType();
                newPrivacyToggleSettings = (Map) AppGsonConverter.getInstance().fromJson(savedJson, type);
            } catch (JSONException e) {
                newPrivacyToggleSettings = null;
            }
            // With stored toggles present but none in the response, the stored toggles are kept.
            if (newPrivacyToggleSettings != null && (!newPrivacyToggleSettings.isEmpty())) {
                Map<String,Integer> privacySettings = promptRes3.privacySettings;
                if(null != privacySettings){
                    mergedSettings = MapUtils.plus(newPrivacyToggleSettings, privacySettings);
                } else {
                    mergedSettings = newPrivacyToggleSettings;
                }
            } else {
                // With no stored toggles, the response map is written as it is, and a null map is
                // serialized as the JSON text null.
                mergedSettings = promptRes3.privacySettings;
            }

            JsParamStore storage2 = PrivacyUserSettingsStore.storage;
            String key3 = PrivacyUserSettingsStore.appendUserId("privacy_user_setting_v2");
            String jsonStr = AppGsonConverter.getInstance().toJson(mergedSettings);
            storage2.setParam(key3, jsonStr);
        }

        // Loading is cleared before either callback runs, so the callbacks see it as false.
        this.owner.loadingLiveData.setValue(false);
        if (success) {
            this.onSuccess.invoke();
        } else {
            this.onFailure.invoke();
        }

        return Unit.INSTANCE;
    }
}
