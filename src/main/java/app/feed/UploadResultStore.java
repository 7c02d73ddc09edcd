package app.feed;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadVideoResult;
import com.ss.android.ugc.aweme.utils.GsonHolder;
import com.ss.android.ugc.aweme.utils.GsonProvider;

public final class UploadResultStore {
    /**
     * Returns null when reuse is switched off, when nothing is stored, when Gson is unavailable,
     * or when the JSON fails to parse. The key is "upload_cache_" plus the creation id, and a null
     * id gives "upload_cache_null".
     */
    public static final UploadVideoResult loadUploadResult(PublishContext publishContext) {
        if (!PublishRetryReuseConfig.isPublishRetryReuseLastSuccess()) {
            return null;
        }
        String creationId = publishContext.creativeInfo.creationId;
        String str = AppSettings.repo.getString("upload_cache_".concat(String.valueOf(creationId)), "");
        // The empty string is the read default, so empty means nothing is stored.
        if (str.length() == 0) {
            return null;
        }
        try {
            GsonProvider companion = GsonHolder.getInstance();
            if (companion != null) {
                Gson gson = companion.getGson();
                if (gson != null) {
                    return gson.fromJson(str, UploadVideoResult.class);
                }
            }
        } catch (Exception unused) {
            // an unreadable cache entry counts as no cached result
        }
        return null;
    }

    /**
     * Writes the result as JSON under the key that loadUploadResult reads. A null result erases
     * the entry. Nothing is written while reuse is off or Gson is unavailable.
     */
    public static final void saveUploadResult(PublishContext publishContext, UploadVideoResult uploadVideoResult) {
        if (!PublishRetryReuseConfig.isPublishRetryReuseLastSuccess()) {
            return;
        }
        if (uploadVideoResult == null) {
            AppSettings.setUploadCache(publishContext.creativeInfo.creationId, "");
            return;
        }
        GsonProvider companion = GsonHolder.getInstance();
        if (companion == null) {
            return;
        }
        Gson gson = companion.getGson();
        if (gson == null) {
            return;
        }
        String json = gson.toJson(uploadVideoResult);
        if (json == null) {
            return;
        }
        AppSettings.setUploadCache(publishContext.creativeInfo.creationId, json);
    }
}
