package com.ss.android.ugc.aweme.api;

import app.feed.AdPageEvent;

import com.lynx.tasm.LynxError;

/** Receives the events of a hybrid page that concern its own tracking: switches, states, logs. */
public interface EventTracker {
    void reportSwitch(boolean on);

    void reportEnabled(boolean enabled);

    void reportStatus(String name, int code);

    void reportLog(String message);

    void reportEventName(String name);

    void reportEvent(AdPageEvent event);

    void reportError(long traceTag, LynxError error);

    void reportWarning(String traceTag);
}
