package com.ss.android.ugc.aweme.creativetool.api;

import app.feed.ActionCallback2;

/**
 * Pair each addRecordListener with a removeRecordListener on the same holder.
 */
public interface CreativeRecordApi {
    public void addRecordListener(ActionCallback2 holder);

    public void removeRecordListener(ActionCallback2 holder);
}
