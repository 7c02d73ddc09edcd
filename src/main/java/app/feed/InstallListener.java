/*
 * Callbacks over an install's life: start, byte progress, and success, failure, cancel or pending
 * outcomes reported by module names.
 */
package app.feed;

import java.util.List;

public interface InstallListener {

    void onStart();

    void onProgress(long downloaded, long total);

    void onSuccess(List<String> moduleNames);

    void onFailed(List<String> moduleNames, int errorCode);

    void onCancel();

    void onCancelModules(List<String> moduleNames);

    void onPending(List<String> moduleNames);
}
