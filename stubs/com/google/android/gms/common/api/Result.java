// Stand-in for Google Play services' Result: anything that carries a Status. The app's own copy of
// the sign-in internals names this type HasStatus.
package com.google.android.gms.common.api;

import app.feed.HasStatus;

public interface Result extends HasStatus {
    Status getStatus();
}
