package com.ss.android.ugc.aweme.api;

import app.feed.LynxTracker;
import app.feed.LynxUrlTracker;

import android.os.Parcelable;

/**
 * Joins both tracker contracts and is Parcelable, so a tracker can travel in an Intent or Bundle.
 * It also records the load of its page: start, template, success or failure, finish and pause,
 * each with the time it happened, and where the template came from.
 */
public interface IUltharLynxTracker extends Parcelable, EventTracker, LynxTracker, LynxUrlTracker {
    void onLoadStart(long time);

    void onTemplateLoaded(long time);

    void onLoadSuccess(long time);

    void onLoadFail(long time, String message);

    void onFailed(long time, Throwable error);

    void onFinish(long time);

    void onPause();

    long getTriggerTime();

    void setTriggerTime(long time);

    boolean isFromMemory();

    void setFromMemory(boolean fromMemory);

    boolean isFromBuiltin();

    void setFromBuiltin(boolean fromBuiltin);
}
