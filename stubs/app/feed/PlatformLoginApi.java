// Stand-in for the outside sign-in service (the account passport API's third-party login): this
// build signs no one in, so every request is answered at once with a failed response.
package app.feed;

import java.util.Map;

public final class PlatformLoginApi {
    public static PlatformLoginApi create() {
        return new PlatformLoginApi();
    }

    public void loginWithTwitter(String platformId, String platform, String token, BaseCallback callback) {
        UserApi.refuse(callback);
    }

    public void loginWithTikTok(String userId, String token, BaseCallback callback) {
        UserApi.refuse(callback);
    }

    public void loginWithPlatform(String platformId, String platform, String token, Map<String, String> params, BaseCallback callback) {
        UserApi.refuse(callback);
    }

    public void bindPlatform(String platformId, String platform, String token, Map<String, String> params, BaseCallback callback) {
        UserApi.refuse(callback);
    }
}
