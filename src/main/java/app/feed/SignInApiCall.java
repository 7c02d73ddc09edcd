package app.feed;

/**
 * Binds every sign-in call to GOOGLE_SIGN_IN_API, so it runs on SignInClient2.
 */
public abstract class SignInApiCall<R extends HasStatus> extends ApiCallResult<R, SignInClient2> {
    public SignInApiCall(ApiClient googleApiClient) {
        super(AuthApi.GOOGLE_SIGN_IN_API, googleApiClient);
    }
}
