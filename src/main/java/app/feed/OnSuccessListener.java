/*
 * Callback that receives the result of a successful task.
 */
package app.feed;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult tresult);
}
