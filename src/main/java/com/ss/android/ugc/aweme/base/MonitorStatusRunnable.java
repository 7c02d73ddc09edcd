package com.ss.android.ugc.aweme.base;

import app.feed.PlayerKitAppContext;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import java.io.Serializable;

import org.json.JSONObject;

public final class MonitorStatusRunnable implements Runnable, Serializable {
    public final String message;

    public MonitorStatusRunnable(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        String message = this.message;
        // The monitor is chosen by PlayerKitAppContext.status turned into a string. The message is logged
        // with null JSON.
        SDKMonitorUtils.L("" + PlayerKitAppContext.status).L(message, (JSONObject) null);
    }
}
