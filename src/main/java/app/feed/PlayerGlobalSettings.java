package app.feed;

import android.app.Application;

/** The application the player kit was started with (set once by SimKitService.init). */
public final class PlayerGlobalSettings {
    public static volatile Application application;
}
