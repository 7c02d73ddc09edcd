// Stand-in for the video engine's background task that drops a saved play event: the event's file
// in the store's saved-events folder is deleted, so it is not uploaded again.
package com.ss.ttvideoengine.f;

import app.feed.SavedEventStore;

import java.io.File;

public final class c implements Runnable {
    public final SavedEventStore store;
    public final String eventName;

    public c(SavedEventStore store, String eventName) {
        this.store = store;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        new File(store.savedEventsDir, eventName).delete();
    }
}
