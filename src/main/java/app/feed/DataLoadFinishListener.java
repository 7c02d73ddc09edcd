/*
 * Runs after each media page has been filed into the album. Once neither videos nor images have
 * more pages pending, it logs the total load time since loadStartTime and posts a task to the
 * host's main handler. Otherwise it asks for the next page of the type that just finished, through
 * the host's shared mediaCallback.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

public final class DataLoadFinishListener implements MediaTypeCallback {
    public final MediaAlbumFragment host;

    public DataLoadFinishListener(MediaAlbumFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onDataLoadFinish(AlbumMediaType mediaType) {
        CreativeToolLog.info(MediaAlbumFragment.mediaAlbumName + " , onDataLoadFinish , type=" + mediaType + ", hasMoreVideo=" + this.host.isFirstPage + ", hasMoreImage=" + this.host.isFirstLoad);
        // Both flags are cleared by MediaPageLoadListener.
        if (!this.host.isFirstPage && !this.host.isFirstLoad) {
            CreativeToolLog.info(MediaAlbumFragment.mediaAlbumName + " , loadMediaEnd , duration : " + (System.currentTimeMillis() - this.host.loadStartTime) + " ms");
            this.host.getMainHandler().post(new ARunnableS2S0100000_1(this, 96));
        }
        if (mediaType == AlbumMediaType.VIDEO && this.host.isFirstPage) {
            MediaAlbumFragment mediaAlbumFragment = this.host;
            // The counter is raised before the call, so a counter of 0 requests 1.
            mediaAlbumFragment.videoSelection++;
            MediaQueryUtils.loadMediaPaged(mediaType, mediaAlbumFragment.videoSelection, this.host.mediaCallback);
        } else if (mediaType == AlbumMediaType.IMAGE && this.host.isFirstLoad) {
            MediaAlbumFragment mediaAlbumFragment2 = this.host;
            mediaAlbumFragment2.imageSelection++;
            MediaQueryUtils.loadMediaPaged(mediaType, mediaAlbumFragment2.imageSelection, this.host.mediaCallback);
        }
    }
}
