/*
 * Relays a string API-call callback to a delegate: a failure goes to the delegate's onFailure, a
 * success to its onResponse, and this class's own onResponse is ignored.
 */
package app.feed;

public final class StringCallbackRelayCopy implements ResponseCallback<String> {
    /**
     * Public and mutable, and it is dereferenced on every callback, so it must be non-null by
     * then.
     */
    public ResponseCallback delegate;

    public StringCallbackRelayCopy(ResponseCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(ApiCall<String> call, Throwable error) {
        this.delegate.onFailure(call, error);
    }

    @Override
    public final void onSuccess(ApiCall<String> call, ApiCallResponse<String> response) {
        this.delegate.onResponse(call, response);
    }

    @Override
    public final void onResponse(ApiCall<String> call, ApiCallResponse<String> response) {}

}
