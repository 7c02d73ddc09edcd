package app.feed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.credentials.HintRequest;

/**
 * Builds the intent that opens Google Play services' hint picker (the account, email or phone
 * number chooser) for the request.
 */
public final class HintPickerImpl implements HintPicker {
    @Override
    public PendingIntent getHintPickerIntent(ApiClient apiClient, HintRequest hintRequest) {
        Context context = apiClient.getContext();
        Intent intent = new Intent("com.google.android.gms.auth.api.credentials.PICKER")
                .setPackage("com.google.android.gms")
                .putExtra("claimedCallingPackage", context.getPackageName())
                .putExtra("com.google.android.gms.credentials.HintRequest", hintRequest);
        return PendingIntent.getActivity(context, 2000, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
