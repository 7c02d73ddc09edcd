// Stand-in for Google Play services' GoogleApiActivity, which launches a resolution PendingIntent.
// With no Play services nothing resolves, so it finishes at once, cancelled.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class GoogleApiActivity extends Activity {
    /** The intent that opens this activity for a resolution. */
    public static Intent L(Context context, PendingIntent pendingIntent, int failingClientId, boolean notifyManager) {
        Intent intent = new Intent(context, GoogleApiActivity.class);
        intent.putExtra("pending_intent", pendingIntent);
        intent.putExtra("failing_client_id", failingClientId);
        intent.putExtra("notify_manager", notifyManager);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
