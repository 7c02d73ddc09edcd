/*
 * Pairs add and remove calls for a RecordStartCallback listener.
 */
package com.ss.android.ugc.aweme.creativetool.api;

import app.feed.RecordStartCallback;

public interface CreativeRecordApi {
    public void addRecordListener(RecordStartCallback holder);

    public void removeRecordListener(RecordStartCallback holder);
}
