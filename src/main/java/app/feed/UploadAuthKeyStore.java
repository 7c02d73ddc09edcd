package app.feed;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;
import com.ss.android.ugc.aweme.utils.GsonHolder;
import com.ss.android.ugc.aweme.utils.GsonProvider;

/**
 * Keeps the upload auth key of the current account, as JSON under the account's uid, where
 * AuthKeyCacheProvider reads it back.
 */
public final class UploadAuthKeyStore {

    /**
     * An account without a uid stores nothing, since AuthKeyCacheProvider never looks one up;
     * nothing is stored either when Gson is unavailable.
     */
    public final void saveAuthKey(UploadAuthKey authKey) {
        String uid = CreativeServicesHolder.defaultService.getUserInfoProvider().getUid();
        if (uid == null || uid.length() == 0) {
            return;
        }
        GsonProvider provider = GsonHolder.getInstance();
        Gson gson = provider != null ? provider.getGson() : null;
        if (gson == null) {
            return;
        }
        AppSettings.setAuthKeyUid(uid, gson.toJson(authKey));
    }
}
