/*
 * Receives transfer events: messages, task info, progress, completion, coded errors and
 * cancellation. onTask and onError may throw URI or JSON exceptions.
 */
package app.feed;

import java.net.URISyntaxException;

import org.json.JSONException;

public interface MdlTransferCallback {
    void onMessage(String message);
    void onTask(TransferTaskInfo taskInfo) throws URISyntaxException, JSONException;
    void onProgress();
    void onComplete();
    void onError(int errorCode, String errorMsg) throws JSONException;
    void onCancel();
}
