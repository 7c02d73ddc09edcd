// Stand-in for Google Play services' LifecycleCallback: hooks run along a host activity's
// lifecycle. Each does nothing unless a subclass overrides it.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class LifecycleCallback {
    /** onCreate. */
    public void L(Bundle savedInstanceState) {
    }

    /** onStart. */
    public void LBL() {
    }

    /** onResume. */
    public void LB() {
    }

    /** onStop. */
    public void LC() {
    }
}
