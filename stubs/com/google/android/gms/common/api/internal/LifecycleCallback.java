// Stand-in for Google Play services' LifecycleCallback: hooks run along a host activity's
// lifecycle. Each does nothing unless a subclass overrides it.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class LifecycleCallback {
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }
}
