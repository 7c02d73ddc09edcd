package app.feed;

import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;

/**
 * Loads the stored upload auth key of the current account (AuthKeyCacheProvider) and keeps it in
 * {@link #cachedKey}; null when the account has none.
 */
public final class AuthKeyCacheTask implements Runnable {
    public static final AuthKeyCacheTask instance = new AuthKeyCacheTask();

    public static volatile UploadAuthKey cachedKey;

    private AuthKeyCacheTask() {
    }

    @Override
    public void run() {
        cachedKey = AuthKeyCacheProvider.loadUploadAuthKey();
    }
}
