// Stand-in for the outside sign-in service (the account passport API): this build signs no one in,
// so every request is answered at once with a failed response.
package app.feed;

import java.util.Map;

public final class UserApi {
    public static UserApi create() {
        return new UserApi();
    }

    public void updateBirthday(String phone, String code, Map<String, String> params, BaseCallback callback) {
        refuse(callback);
    }

    public void sendVerifyCode(String phone, String ticket, BaseCallback callback) {
        refuse(callback);
    }

    public void sendSms(String mobile, String captcha, int type, String code, int codeLength, int playServicesAvailable,
                        Map extra, BaseCallback callback) {
        refuse(callback);
    }

    /** Answers a request with a failure (status and error code -1), unless the caller cancelled it. */
    @SuppressWarnings("unchecked")
    public static void refuse(BaseCallback callback) {
        if (callback == null || callback.cancelled) {
            return;
        }
        callback.onResponse(refusal());
    }

    /** The failure every request gets: status and error code -1, "sign-in is not available". */
    public static ApiResult2 refusal() {
        ApiResult2 result = new ApiResult2();
        result.success = false;
        result.statusCode = -1;
        result.errorCode = -1;
        result.code = -1;
        result.errorMessage = "sign-in is not available";
        result.message = result.errorMessage;
        return result;
    }
}
