/*
 * Callback pair for a cancelable call: one method receives the result, the other the failure.
 */
package app.feed;

public interface JsCall<T> {


    void onResponse(CancelableCall<T> call, HttpResult<T> result);


    void onFailure(CancelableCall<T> call, Throwable throwable);
}
