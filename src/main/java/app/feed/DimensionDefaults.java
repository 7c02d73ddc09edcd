/*
 * Default permission status provider: both queries return 0 for any context without reading it.
 */
package app.feed;

import android.content.Context;

public class DimensionDefaults implements PermissionStatusProvider {
    @Override
    public int getRuntimeStatus(Context context) {
        return 0;
    }

    @Override
    public int getRuntimeState(Context context) {
        return 0;
    }
}
