/*
 * Keeps at most 15 keyed preload record lists, evicting the earliest-inserted entry once a put
 * exceeds that.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader

import app.feed.PreloadRecord

class PreloadRecordCache : LinkedHashMap<String, List<PreloadRecord>>() {
    public override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, List<PreloadRecord>>?): Boolean {
        return this.size > 15
    }
}
