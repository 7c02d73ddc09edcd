package app;

import app.feed.FrescoAnimationHook;

/** Resolves the kit's reflective handles before any hook needs them; must run on the main thread. */
public final class KitaPreInitializer {
    public static void init() {
        FrescoAnimationHook.resolveFields();
    }

    private KitaPreInitializer() {
    }
}
