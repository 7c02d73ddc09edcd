// Stand-in for the outside Helios library's network component: it holds what the app hands it at
// start (app info, settings and their getter, event monitor). The network hooks here intercept
// nothing, so the app info and monitor are only kept; it never runs in the offline (test) mode.
package com.bytedance.helios.network;

import app.feed.SettingsModel;

import com.google.gson.Gson;

import common.HeliosAppInfo;
import common.NetworkEventMonitor;

import kotlin.jvm.functions.Function0;

public final class NetworkComponent {
    public static final NetworkComponent INSTANCE = new NetworkComponent();

    public static volatile HeliosAppInfo appInfo;
    public static volatile Function0 settingsGetter;
    public static volatile NetworkEventMonitor eventMonitor;
    public static volatile SettingsModel settings;

    private static final Gson GSON = new Gson();

    private NetworkComponent() {
    }

    /** The Gson the component writes its report fields (operate history) with. */
    public Gson getGson() {
        return GSON;
    }

    public boolean isOffLineEnv() {
        return false;
    }
}
