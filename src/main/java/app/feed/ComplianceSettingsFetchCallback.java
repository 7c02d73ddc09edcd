/*
 * Two-outcome callback for a compliance settings fetch: onSuccess or onError.
 */
package app.feed;

public interface ComplianceSettingsFetchCallback {
    void onSuccess();
    void onError();
}
