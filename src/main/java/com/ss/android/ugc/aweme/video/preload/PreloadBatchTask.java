package com.ss.android.ugc.aweme.video.preload;

import app.feed.OwnedHolder;
import app.feed.PreloadKeyInfo;
import app.feed.VideoModel;

import java.util.List;

/**
 * Preloads one video on the session, then passes two item lists with their counts on to it.
 */
public final class PreloadBatchTask implements Runnable {

    public final VideoPreloadManagerAsync async;

    public final VideoModel ctx;

    public final int offset;

    public final OwnedHolder handle;

    public final PreloadKeyInfo info;

    public final List scope;

    public final int scopeCount;

    public final List pending;

    public final int pendingCount;

    /**
     * The arguments are stored as given. The offset is clamped only in run, so a negative value
     * stays in the field.
     */
    public PreloadBatchTask(final VideoPreloadManagerAsync async, final VideoModel ctx,
                            final int offset, final OwnedHolder handle, final PreloadKeyInfo info,
                            final List scope, final int scopeCount, final List pending, final int pendingCount) {
        this.async = async;
        this.ctx = ctx;
        this.offset = offset;
        this.handle = handle;
        this.info = info;
        this.scope = scope;
        this.scopeCount = scopeCount;
        this.pending = pending;
        this.pendingCount = pendingCount;
    }

    /**
     * Example: an offset of -3 is passed to tryPreload as 0, and an offset of 5 is passed as
     * 5.
     */
    @Override
    public final void run() {
        // Negative offsets are clamped to zero.
        VideoPreloadManagerAsync.getSession(async).tryPreload(ctx, Math.max(offset, 0), handle, info);
        // These calls run in a fixed order: the single video first, then the scope list, then the
        // pending list. The session is fetched again for each call.
        VideoPreloadManagerAsync.getSession(async).preloadBatch(scope, scopeCount);
        VideoPreloadManagerAsync.getSession(async).cancelBatch(pending, pendingCount);
    }
}
