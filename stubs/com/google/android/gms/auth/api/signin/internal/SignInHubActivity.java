// Stand-in for Google Play services' SignInHubActivity. With no Play services it signs nobody
// in: it finishes at once, cancelled.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    /** The result code to finish with. */
    public int LCCII = RESULT_CANCELED;
    /** The result data to finish with. */
    public Intent LCI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(LCCII, LCI);
        finish();
    }
}
