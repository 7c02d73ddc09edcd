package app.feed;

/** Hands the sign-in service's answer to a login input page: 0 on success, else its code and message. */
public final class LoginInputCallback extends AccountApiCallback {
    public final BaseAccountFragment page;

    public LoginInputCallback(BaseAccountFragment page) {
        this.page = page;
    }

    @Override
    public void onSuccess(AccountUserApiResult response) {
        page.handleResult(0, null);
    }

    @Override
    public void onError(AccountUserApiResult response, int code) {
        page.handleResult(code, response != null ? response.message : null);
    }
}
