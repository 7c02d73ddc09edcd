/*
 * Saves the given string through NotifyListManager with the application from AppContext. It
 * returns null whether or not the save succeeds, because any exception is swallowed, so callers
 * get no signal of failure.
 */
package com.ss.android.ugc.aweme.push.manager;

import app.feed.AppContext;
import app.feed.NotifyListManager;

import android.app.Application;

import java.util.concurrent.Callable;

public final class PushStringCallable implements Callable<Object> {
    public final String value;

    public PushStringCallable(String value) {
        this.value = value;
    }

    @Override
    public final Object call() {
        String str = this.value;
        Application application = AppContext.application;
        try {
            NotifyListManager.saveNotifyList(application, str);
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
