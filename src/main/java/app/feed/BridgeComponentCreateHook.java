package app.feed;

import android.content.Context;

/** Told when the bridge component is created for a container, after the default methods are registered. */
public interface BridgeComponentCreateHook {
    void onCreate(HybridContainer container, Context context);
}
