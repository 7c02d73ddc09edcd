/*
 * Reads the upload auth key stored for the current user and parses it from JSON. invoke delegates
 * to the static loader so the class can serve as a zero-argument function. The uid comes from the
 * creative service's user info provider. A null or empty uid, an empty stored string, a missing
 * Gson instance or any parse exception each yield null instead of an error.
 */
package app.feed;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;
import com.ss.android.ugc.aweme.utils.GsonHolder;
import com.ss.android.ugc.aweme.utils.GsonProvider;

import kotlin.jvm.functions.Function0;

public final class AuthKeyCacheProvider extends LambdaBase implements Function0<Object> {
    static {
        new AuthKeyCacheProvider();
    }

    public AuthKeyCacheProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return loadUploadAuthKey();
    }

    public static UploadAuthKey loadUploadAuthKey() {
        String className = CreativeServicesHolder.defaultService.getUserInfoProvider().getUid();
        if (className == null || className.length() == 0) {
            return null;
        } else {
            String authKeyUid = AppSettings.getAuthKeyUid(className);
            // An empty stored value means there is no key for this uid, so parsing is skipped.
            if (authKeyUid.length() == 0) {
                return null;
            } else {
                // Any exception thrown while parsing is swallowed, and control falls through to
                // the null return.
                try {
                    GsonProvider provider = GsonHolder.getInstance();
                    if (provider != null) {
                        Gson gson = provider.getGson();
                        if (gson != null) {
                            Object uploadAuthKey = gson.fromJson(authKeyUid, UploadAuthKey.class);
                            return (UploadAuthKey) uploadAuthKey;
                        }
                    }
                } catch (Exception ex) {
                }

                return null;
            }
        }
    }
}
