/*
 * Relays changes of the system screen-brightness setting to a callback, as the current value plus
 * a maximum read once from the owning VELightingImpl. The constructor binds a ContentObserver to
 * the main looper, so onChange runs on the main thread. enable(true, cb) stores the callback and
 * registers the observer, and enable(false, ...) unregisters it.
 */
package com.ss.android.vesdklite.moniter;

import app.feed.BrightnessCallback;
import app.feed.EngineHolder;
import app.feed.ScreenBrightnessManager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

/**
 * Observe the brightness of screen.
 */
public final class ScreenBrightnessObserver
        implements ScreenBrightnessManager {
    /**
     * Fixed at construction, so a later change in the system maximum is not seen.
     */
    public final int maxBrightness;
    public ContentResolver resolver;
    public VELightingImpl owner;
    public ContentObserver contentObserver;
    public BrightnessCallback brightnessCallback;

    public ScreenBrightnessObserver(VELightingImpl owner) {
        this.owner = owner;
        maxBrightness = owner.getMaxBrightness();
        Context context = EngineHolder.INSTANCE.engine.context;
        resolver = context.getContentResolver();
        Looper looper = context.getMainLooper();
        Handler handler = new Handler(looper);
        ScreenBrightnessObserver self = this;

        contentObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                // The default of 0 is used when the setting is missing, so this call does not
                // throw.
                int screenBrightData = Settings.System.getInt(
                        self.resolver,
                        Settings.System.SCREEN_BRIGHTNESS, 0);
                // Only enable(true, ...) sets this callback, and disabling does not clear it.
                self.brightnessCallback.onBrightnessChanged(screenBrightData, self.maxBrightness);
            }

        };
    }

    @Override
    public boolean enable(boolean enabled, BrightnessCallback brightnessCallback) {
        if (enabled) {
            this.brightnessCallback = brightnessCallback;
            resolver.registerContentObserver(Settings.System.getUriFor("screen_brightness"), false, contentObserver);
        } else {
            resolver.unregisterContentObserver(contentObserver);
        }
        // Returns true in both branches.
        return true;
    }
}
