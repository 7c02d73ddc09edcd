/*
 * Answers x.openRecord on the main thread by opening a recording screen chosen by type.
 * "challenge" opens the editor with a challenge id, "music" starts the music recorder with a music
 * id, and any other non-empty type opens the editor without a challenge. The from param labels the
 * source and defaults to "schema". A missing type is rejected with -3.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;

import java.util.LinkedHashMap;

public final class OpenRecordMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "x.openRecord";
    }

    @Override
    public final ThreadType getThreadType() {
        return ThreadType.MAIN;
    }

    @Override
    public void handle(MapReader bridgeParams, MapListener resultCallback, BridgeRuntime bridgeScope) {
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        // Without a current activity nothing opens, and the reply is code 0.
        if (activity == null) {
            sendResponse(resultCallback, 0, "Current activity is null", new LinkedHashMap());
            return;
        }
        String string = bridgeParams.getString("from");
        // An empty from becomes "schema", which then fills the first two fields of the mob params.
        if (string.length() == 0) {
            string = "schema";
        }
        String string2 = bridgeParams.getString("type");
        if (string2.length() == 0) {
            sendResponse(resultCallback, -3, "Missing type parma", new LinkedHashMap());
            return;
        }
        MapReader map = bridgeParams.getMap("args");
        int hashCode = string2.hashCode();
        String musicId = "";
        // Known types are handled inside; any other type opens the default recorder
        dispatch:
        {
            if (hashCode != 104263205) {
                if (hashCode == 1402633315 && string2.equals("challenge")) {
                    String str;
                    // A missing args map or challenge_id leaves the id empty, and the editor still
                    // opens.
                    if (map == null || (str = map.getString("challenge_id")) == null) {
                        str = "";
                    }
                    CreativeToolApi api = ToolApiHolder.getApi(true);
                    // A null creative tool api skips opening, but the call still replies success.
                    if (api != null) {
                        api.openEditor(activity, new RecordConfig(new AVBaseMobParams(string, string, "", System.currentTimeMillis(), false), null, new AVChallenge(str, null, null, null, null, 126), null, null, true, false, false, false, null, null, false));
                    }
                    break dispatch;
                }
            } else if (string2.equals("music")) {
                if (map != null) {
                    String str2 = map.getString("music_id");
                    if (str2 != null) {
                        musicId = str2;
                    }
                }
                // music_id falls back to empty when args or the key is missing.
                MusicRecordLauncher.start(activity, musicId, string);
                break dispatch;
            }
            CreativeToolApi defaultApi = ToolApiHolder.getApi(true);
            if (defaultApi != null) {
                defaultApi.openEditor(activity, new RecordConfig(new AVBaseMobParams(string, string, "", System.currentTimeMillis(), false), null, null, null, null, true, false, false, false, null, null, false));
            }
        }
        // Success is sent for every type once the activity and type checks pass, whether or not a
        // screen was opened.
        sendResult(resultCallback, new LinkedHashMap(), "");
    }
}
