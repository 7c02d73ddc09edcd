/*
 * Answers x.musicDetailPreDownload on the IO thread with a map holding local_path. This is the
 * local music path when a download task was created, otherwise an empty string.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;

import java.util.HashMap;
import java.util.Map;

public final class MusicDetailPreDownloadMethod extends BaseBridgeMethod2 {
    public final String name = "x.musicDetailPreDownload";

    @Override
    public ThreadType getThreadType() {
        return ThreadType.IO;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void handle(MapReader bridgeParams, MapListener resultCallback, BridgeRuntime bridgeScope) {
        boolean enabled = MusicDetailPreDownloadConfig.isPreDownloadEnabled();
        Object localPath = "";
        // With the feature off, no params are read and local_path is empty.
        if (!enabled) {
            Map<String, Object> emptyResult = new HashMap<>();
            emptyResult.put("local_path", "");
            sendResult(resultCallback, emptyResult, "");
            return;
        }
        String string = ParamUtils.getString(bridgeParams, "key_download_uri", "");
        String string2 = ParamUtils.getString(bridgeParams, "key_download_music_id", "");
        String string3 = ParamUtils.getString(bridgeParams, "key_enter_from", "");
        CreativeToolApi api = ToolApiHolder.getApi(true);
        if (api != null) {
            // queryEffects receives the uri, the music id and enter-from. Its task is not waited
            // on, so the path is taken from the music id right away.
            TaskExecutor<DownloadResult> task = api.queryEffects(string, string2, string3, false);
            if (task != null) {
                // A null api or a null task leaves local_path as the empty string.
                localPath = MusicPathUtils.getMusicPath(string2);
            }
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("local_path", localPath);
        sendResult(resultCallback, hashMap, "");
    }
}
