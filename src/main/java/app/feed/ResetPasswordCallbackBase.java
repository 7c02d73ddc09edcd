package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Hears how a password reset request ended: success, an error answer with its code, or a failure
 * with a message. aweme is the item the sign-in flow started from, when there is one.
 */
public abstract class ResetPasswordCallbackBase {
    public Aweme aweme;

    public abstract void onSuccess(ApiResponse response);

    public abstract void onError(ApiResponse response, int code);

    public abstract void onFailure(ApiResponse response, String message);
}
