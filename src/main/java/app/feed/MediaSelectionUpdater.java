/*
 * A callback that, when it receives a non-null result, reports to the adapter that a holder's
 * thumbnail has loaded. It passes along the timestamp, index and media type captured at
 * construction.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MediaSelectionUpdater extends Lambda implements Function1 {
    public MediaThumbnailAdapter $model;
    public MediaThumbnailViewHolder $this_run;
    public long $timestamp;
    public int $index;
    public AlbumMediaType $callback;

    @Override
    public final Object invoke(Object obj) {
        // A null argument skips the report; otherwise the argument's value itself is never used,
        // only its presence.
        if (obj != null) {
            this.$model.reportThumbnailLoaded(this.$this_run, this.$timestamp, this.$index, this.$callback);
        }
        return Unit.INSTANCE;
    }

    /**
     * All five values are captured up front so the report can run later, after loading completes.
     */
    public MediaSelectionUpdater(MediaThumbnailAdapter mediaThumbnailAdapter, MediaThumbnailViewHolder mediaThumbnailViewHolder, long j, int i, AlbumMediaType mediaType3) {
        super(1);
        this.$model = mediaThumbnailAdapter;
        this.$this_run = mediaThumbnailViewHolder;
        this.$timestamp = j;
        this.$index = i;
        this.$callback = mediaType3;
    }
}
