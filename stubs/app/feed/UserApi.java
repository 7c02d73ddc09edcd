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

    public void sendCode(String target, String ticket, int codeType, Map extra, BaseCallback callback) {
        refuse(callback);
    }

    public void verify(String ticket, String code, int codeType, Map extra, BaseCallback callback) {
        refuseWithData(callback);
    }

    public void requestCode(String target, int sendType, String captcha, BaseCallback callback) {
        refuseWithData(callback);
    }

    public void login(String account, String password, String captcha, BaseCallback callback) {
        refuseWithData(callback);
    }

    /** The saved-account sign-in (the account's names, the user type of the last login platform, its id and bound platforms). */
    public void login(String fullName, String nickName, int userType, String userId, String bindNames, BaseCallback callback) {
        refuse(callback);
    }

    public void loginByPhone(String phone, String password, String captcha, BaseCallback callback) {
        refuseWithData(callback);
    }

    public void loginByEmail(String email, String password, String captcha, BaseCallback callback) {
        refuseWithData(callback);
    }

    public void sendEmailCode(String email, String captcha, int type, String next, Map<String, String> extra,
                              BaseCallback callback) {
        refuseWithData(callback);
    }

    public void sendVoiceCode(String mobile, int type, BaseCallback callback) {
        refuseWithData(callback);
    }

    /** Sets a new password; the params carry the conditional login ticket when there is one. */
    public void requestPasswordChange(String password, Map<String, String> params, BaseCallback callback) {
        refuse(callback);
    }

    /** Creates the password of a phone account. */
    public void createPhonePassword(String password, Map<String, String> params, ResetPasswordCallbackBase callback) {
        refuse(callback);
    }

    /** Resets the password of a phone account with the ticket of its code check. */
    public void resetPhonePassword(String password, String ticket, Map<String, String> params,
                                   ResetPasswordCallbackBase callback) {
        refuse(callback);
    }

    /** Resets the password of an email account with the ticket of its code check. */
    public void resetEmailPassword(String password, String ticket, Map<String, String> params,
                                   ResetPasswordCallbackBase callback) {
        refuse(callback);
    }

    /** Answers a password request with the same failure as refuse. */
    public static void refuse(ResetPasswordCallbackBase callback) {
        if (callback == null) {
            return;
        }
        AccountUserApiResult result = refusal();
        callback.onFailure(result, result.errorMessage);
    }

    /** Registers an account with email and password; extra carries fields such as the birthday. */
    public void registerWithEmail(String email, String password, String captcha, String ticket, Map extra,
                                  BaseCallback callback) {
        refuse(callback);
    }

    /** Cancels the pending deletion of the logged-in account (the recover page's request). */
    public void cancelDeletion(BaseCallback callback) {
        refuse(callback);
    }

    public void fetchPhoneTicket(String mobile, int type, Map<String, String> extra, BaseCallback callback) {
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

    /**
     * Answers a request whose callback reads a result object (ApiDataResponse) with the same
     * failure and no data, unless the caller cancelled it.
     */
    @SuppressWarnings("unchecked")
    public static void refuseWithData(BaseCallback callback) {
        if (callback == null || callback.cancelled) {
            return;
        }
        ApiDataResponse<Object> result = new ApiDataResponse<>();
        result.success = false;
        result.errorCode = -1;
        result.code = -1;
        result.errorMessage = "sign-in is not available";
        result.message = result.errorMessage;
        callback.onResponse(result);
    }

    /** The failure every request gets: status and error code -1, "sign-in is not available". */
    public static AccountUserApiResult refusal() {
        AccountUserApiResult result = new AccountUserApiResult();
        result.success = false;
        result.statusCode = -1;
        result.errorCode = -1;
        result.code = -1;
        result.errorMessage = "sign-in is not available";
        result.message = result.errorMessage;
        return result;
    }
}
