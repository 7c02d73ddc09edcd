/*
 * Deferred task that, when executed, records one portrait item's version match into a
 * caller-supplied map.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl.portrait.task;

import app.feed.PortraitCollector;
import app.feed.PortraitItem;
import app.feed.ResultTask;

import java.util.Map;

public final class ConfigMapPutTask implements ResultTask {
    public final PortraitCollector collector;
    public final Map map;
    public final PortraitItem item;

    public ConfigMapPutTask(PortraitCollector portraitCollector, Map map, PortraitItem portraitItem) {
        this.collector = portraitCollector;
        this.map = map;
        this.item = portraitItem;
    }

    @Override
    public final Object execute() {
        PortraitCollector collector = this.collector;
        Map map = this.map;
        PortraitItem item = this.item;
        // Stores the item's match result for the collector's version under the item's key and
        // returns the value previously held for that key. A null map, item or collector throws
        // here rather than at construction.
        return map.put(item.getKey(), item.matchesValue(collector.version));
    }
}
