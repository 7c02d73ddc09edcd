/*
 * Adds, updates and removes composer track filters on the editor's sequence, and keeps each filter
 * as a parameter cache keyed by a filter-set id. To add a filter, the code builds the cache, fills
 * it from the composer param through SourceTable.applyComposerParam, and passes it to addFilter.
 * To update one, it rewrites the existing cache in place and marks it dirty. After adds, removes
 * and updates, flushBufferIfNeeded may re-seek and redraw. Failures log and return -1.
 */
package app.feed;

import com.ss.android.vesdklite.log.LELogcat;

import java.util.Arrays;

public final class TrackFilterInvoker implements ClipOperations {
    public VideoEditor editor;

    public TrackFilterInvoker(VideoEditor ve) {
        editor = ve;
    }

    @Override
    public final int setFilterParam(int filterIndex, FilterParam filterParam) {
        if (editor.sequence == null) {
            LELogcat.Log(4, "VEEditorLite-LEStickerInvoker",
                "addTrackFilter failed! sequence is null ");
            return -1;
        }

        // Filters attach only to track type 0, index 0. If the sequence has no such track, the add
        // fails with -1 before any id is taken.
        int trackType = 0;
        int trackIndex = 0;
        LELogcat.Log(2, "VEEditorLite-LEStickerInvoker",
            "add track filter, type:" + trackType + ", index:" + trackIndex);

        SourceTable seqEditor = editor.sequence;
        if (seqEditor.getTrack(trackType, trackIndex) == null) {
            LELogcat.Log(4, "VEEditorLite-LEStickerInvoker",
                "addTrackFilter failed! trackType: " + trackType + ", trackIndex: " + trackIndex);
            return -1;
        }

        int filterSetIndex = seqEditor.filterSetIdCounter.getAndIncrement();
        EffectParamCache filterCache = new EffectParamCache(filterSetIndex);
        filterCache.cacheIndex = 1;
        filterCache.put("track_index", new StickerParamEntry(new StickerParamValue(trackIndex)));
        filterCache.put("track_type", new StickerParamEntry(new StickerParamValue(trackType)));

        // filterParam must be a ComposerFilterParam, or the cast throws ClassCastException. A
        // nonzero result skips addFilter and falls through to the shared failure log and the -1
        // return.
        int result = SourceTable.applyComposerParam((ComposerFilterParam) filterParam, filterCache);
        if (result != 0) {
            LELogcat.Log(4, "VESequenceLite",
                "updateComposerParamToFilter failed!");
        } else {
            int idx = seqEditor.addFilter(filterCache, filterIndex);
            // Only a non-negative index counts as added. In that case the frame is flushed and the
            // index is returned.
            if (idx >= 0) {
                flushBufferIfNeeded();
                LELogcat.Log(2, "VEEditorLite-LEStickerInvoker",
                    "add track filter success, filterIndex:" + idx);
                return idx;
            }
        }

        LELogcat.Log(4, "VEEditorLite-LEStickerInvoker",
            "addTrackFilter failed! trackType: " + trackType + ", trackIndex: " + trackIndex);
        return -1;
    }

    @Override
    public final int addFilterParam(FilterParam filterRes) {
        // Routes through setFilterParam, with -1 as the value that is handed to addFilter.
        return setFilterParam(-1, filterRes);
    }

    @Override
    public final int removeFilters(int[] filterIndexs) {
        if (editor.sequence == null) {
            LELogcat.Log(4, "VEEditorLite-LEStickerInvoker",
                "deleteFilters failed! sequence is null ");
            return -1;
        }

        LELogcat.Log(2, "VEEditorLite-LEStickerInvoker",
            "delete track filter, filterIndexs:" + Arrays.toString(filterIndexs));
        // Once the sequence exists, removal always returns 0, and the buffer flush runs after the
        // removal.
        editor.sequence.removeFilterSets(filterIndexs);
        flushBufferIfNeeded();
        return 0;
    }

    @Override
    public final int updateFilterParam(int filterIndex, FilterParam filterParam) {
        if (editor.sequence == null) {
            LELogcat.Log(4, "VEEditorLite-LEStickerInvoker",
                "updateTrackFilter failed! sequence is null ");
            return -1;
        } else {
            LELogcat.Log(2, "VEEditorLite-LEStickerInvoker",
                "update track filter, filterIndex:" + filterIndex);
            SourceTable seqEditor = editor.sequence;

            if (seqEditor.filterSets != null) {
                EffectParamCache filterSet = seqEditor.filterSets.get(filterIndex);
                // The param is applied only when an entry exists at filterIndex and its filterType
                // is 1. Otherwise nothing is written, but the method still calls markFilterDirty
                // and returns 0.
                if (filterSet != null && filterParam.filterType == 1) {
                    int result = SourceTable.applyComposerParam((ComposerFilterParam) filterParam, filterSet);
                    if (result != 0) {
                        LELogcat.Log(4, "VESequenceLite",
                            "updateComposerParamToFilter failed!");
                        LELogcat.Log(4, "VEEditorLite-LEStickerInvoker",
                            "updateTrackFilter failed! filterIndex: " + filterIndex);
                        return -1;
                    }
                }

                // This call runs even when filterSet is null, so in that case the outcome depends
                // on markFilterDirty.
                seqEditor.markFilterDirty(filterSet);
            }
            flushBufferIfNeeded();
        }
        return 0;
    }

    // re-seeks and redraws the current frame while playback is running, if enabled by config
    private void flushBufferIfNeeded() {
        // The config value is cast and unboxed to boolean. Because it is the first operand,
        // mediaController is never read when the flag is false.
        if ((Boolean) VeConfigStore.getInstance().get("velite_editor_flush_buffer_enabled").value
            && editor.mediaController.mode == 0
            && editor.mediaController.playState == MediaEngineState.STARTED) {
            VideoEditor ve = editor;
            // Seeks to the current position, not a new one, and then refreshes and renders in that
            // order, so the current frame is drawn again with the edited filters.
            ve.seek(ve.currentPosition(), EngineSeekState.TE_ENGINE_LAST_SEEK, false, true);
            editor.refreshFrame();
            editor.renderFrame();
        }
    }
}
