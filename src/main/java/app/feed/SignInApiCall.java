package app.feed;

/**
 * Binds every sign-in call to GOOGLE_SIGN_IN_API, so it runs on GoogleSignInServiceClient.
 */
public abstract class SignInApiCall<R extends HasStatus> extends ApiCallResult<R, GoogleSignInServiceClient> {
    public SignInApiCall(ApiClient googleApiClient) {
        super(AuthApi.GOOGLE_SIGN_IN_API, googleApiClient);
    }
}
