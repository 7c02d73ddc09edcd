/*
 * Success and failure notifications for a combined settings request, registered through
 * CombineModeProvider.setCallback.
 */
package app.feed;

public interface SettingCombineCallback {
    void onSuccess();

    void onFailure();
}
