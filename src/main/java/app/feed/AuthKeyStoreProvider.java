/*
 * Loads the upload auth key stored for the uid from the app user service and deserializes it with
 * the shared Gson instance. Unlike AuthKeyCacheProvider, a null uid is not rejected: it is
 * replaced with an empty string and still looked up. The method returns null for an empty stored
 * value, a missing Gson instance or any exception.
 */
package app.feed;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;
import com.ss.android.ugc.aweme.utils.GsonHolder;
import com.ss.android.ugc.aweme.utils.GsonProvider;

import kotlin.jvm.functions.Function0;

public final class AuthKeyStoreProvider extends LambdaBase implements Function0<Object> {
    static {
        new AuthKeyStoreProvider();
    }

    public AuthKeyStoreProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return loadUploadAuthKey();
    }

    public static UploadAuthKey loadUploadAuthKey() {
        String className = AppServices.instance.getUserService().getUid();
        // The null uid becomes "" so the settings lookup always receives a string.
        if (className == null) {
            className = "";
        }

        String authKeyUid = AppSettings.getAuthKeyUid(className);
        if (authKeyUid.length() == 0) {
            return null;
        } else {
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
