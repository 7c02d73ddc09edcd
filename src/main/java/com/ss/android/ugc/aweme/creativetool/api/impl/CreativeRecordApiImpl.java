package com.ss.android.ugc.aweme.creativetool.api.impl;

import app.feed.RecordStartCallback;
import app.feed.RecordStartListenerRegistry;
import app.feed.ServiceLocator5;

import com.ss.android.ugc.aweme.creativetool.api.CreativeRecordApi;

public final class CreativeRecordApiImpl implements CreativeRecordApi {
    public static CreativeRecordApi getInstance() {
        // A service registered with ServiceLocator5 takes precedence; the local singleton is built
        // only when none is found.
        Object service = ServiceLocator5.getService(CreativeRecordApi.class, false);
        if (service != null) {
            return (CreativeRecordApi) service;
        }
        if (ServiceLocator5.sInstance == null) {
            synchronized (CreativeRecordApi.class) {
                // The second null test inside the lock stops two racing threads from each creating
                // an instance.
                if (ServiceLocator5.sInstance == null) {
                    ServiceLocator5.sInstance = new CreativeRecordApiImpl();
                }
            }
        }
        return (CreativeRecordApiImpl) ServiceLocator5.sInstance;
    }

    @Override
    public final void addRecordListener(RecordStartCallback listener) {
        // The listener set is a static registry, so it is shared by every instance.
        RecordStartListenerRegistry.listeners.add(listener);
    }

    @Override
    public final void removeRecordListener(RecordStartCallback listener) {
        RecordStartListenerRegistry.listeners.remove(listener);
    }
}
