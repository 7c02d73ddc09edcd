/*
 * Callback that is told an event type and whether that event succeeded.
 */
package app.feed;

public interface LoginEventResultCallback {

    public void onResult(String eventType, boolean success);  //处理结果回调

}
