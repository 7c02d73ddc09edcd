/*
 * A DeviceIdentifier built from a Context that adds nothing beyond the superclass constructor.
 */
package app.feed;

import android.content.Context;

public final class ContextBasedConfig extends DeviceIdentifier {

    public ContextBasedConfig(Context context) {
        super(context);
    }
}
