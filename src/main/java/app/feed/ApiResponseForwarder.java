/*
 * Converts a raw ApiResponse into an ApiCallbackResponse that carries its error codes, messages
 * and data, then passes it to the wrapped ApiCallback's onSuccess or onError according to the
 * response's success flag.
 */
package app.feed;

public final class ApiResponseForwarder extends BaseCallback {
    public ApiCallback callback;

    public ApiResponseForwarder(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(ApiResponse response) {
        // The cast requires every response delivered here to be a JsonResponse; any other subtype
        // throws ClassCastException before the callback is reached.
        JsonResponse jsonResponse = (JsonResponse) response;
        ApiCallbackResponse apiResponse2 = new ApiCallbackResponse(jsonResponse.errorCode, jsonResponse.detailErrorCode, jsonResponse.errorMessage, jsonResponse.detailErrorMessage, jsonResponse.data);
        if (this.callback != null) {
            if (jsonResponse.success) {
                this.callback.onSuccess(apiResponse2);
            } else {
                this.callback.onError(apiResponse2);
            }
        }
    }
}
