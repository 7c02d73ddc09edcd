// Stand-in for Firebase's RemoteMessage: a push message, its extras and their data map.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

public class RemoteMessage {
    public Bundle bundle;
    /** The data payload, filled from the bundle on first use. */
    public Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
