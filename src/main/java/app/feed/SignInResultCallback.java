package app.feed;

/**
 * How a third-party sign-in reports its outcome: a result object on success, the sign-in error, or
 * a cancel by the user.
 */
public interface SignInResultCallback {
    void onSuccess(Object result);

    void onError(FacebookSignInException exception);

    void onCancel();
}
