/*
 * Returns a PendingIntent for a HintRequest, given an ApiClient.
 */
package app.feed;

import android.app.PendingIntent;

import com.google.android.gms.auth.api.credentials.HintRequest;

public interface HintPicker {
    PendingIntent getHintPickerIntent(ApiClient apiClient, HintRequest hintRequest);
}
