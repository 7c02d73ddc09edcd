/*
 * Reports a login step's result through LoginViewModel.codeLiveData: 1 on success, or the response
 * status code on error followed by a toast of the response message.
 */
package app.feed;

public final class StatusCallbackAdapter extends AccountApiCallback {

    public StatusCallbackAdapter(LoginViewModel loginViewModel) {
        loginFlow = loginViewModel;
    }

    @Override
    public final void onSuccess(AccountUserApiResult response) {
        loginFlow.codeLiveData.setValue(Integer.valueOf(1));
    }

    @Override
    public final void onError(AccountUserApiResult response, int i) {
        // With no response, the code posted is -1 and the toast gets a null message.
        int statusCode = -1;
        if (response != null) {
            statusCode = response.statusCode;
        }
        loginFlow.codeLiveData.setValue(Integer.valueOf(statusCode));
        String message = null;
        if (response != null) {
            message = response.message;
        }
        LoginViewModel.showToast(message);
    }

    public LoginViewModel loginFlow;
}
