/*
 * Records the timings of a Lynx update into the holder's metric tree under lynx.update, reading
 * them from the __lynx_timing_actual_fmp map nested inside update_timings. The update node gets
 * set_state_trigger and draw_end stamps. Its update_data child holds create_vdom, and
 * create_vdom's children dispatch, layout and ui_operation_flush each get a start and end pair. A
 * null or missing map leaves the tree unchanged.
 */
package com.bytedance.android.monitorV2.lynx.impl;

import app.feed.LynxTimingHolder;
import app.feed.MetricNode;

import java.util.Map;

public final class LynxUpdateTimingTask implements Runnable {
    public final LynxTimingHolder holder;
    public final Map timings;

    public LynxUpdateTimingTask(LynxTimingHolder holder, Map timings) {
        this.holder = holder;
        this.timings = timings;
    }

    @Override
    public final void run() {
        LynxTimingHolder h = this.holder;
        Map timingMap = this.timings;
        MetricNode root = h.metrics;
        if (timingMap != null) {
            Object updateObj = timingMap.get("update_timings");
            // update_timings is cast to Map without a type check, so a non-Map value throws
            // ClassCastException here.
            if (updateObj != null) {
                Object fmpObj = ((Map) updateObj).get("__lynx_timing_actual_fmp");
                // Timestamps are cast to Long, so each must be a Long or null; a missing key
                // passes null to putTimestamp.
                if (fmpObj != null && fmpObj instanceof Map) {
                    MetricNode updateNode = root.findFromRoot("lynx.update");
                    Map fm = (Map) fmpObj;
                    updateNode.putTimestamp("set_state_trigger", (Long) fm.get("set_state_trigger"));
                    updateNode.putTimestamp("draw_end", (Long) fm.get("draw_end"));
                    MetricNode dataNode = updateNode.resolvePath("update_data", true);
                    // Unlike the setup tree, dispatch, layout and ui_operation_flush are nested
                    // below create_vdom rather than placed beside it.
                    MetricNode vdomNode = dataNode.resolvePath("create_vdom", true);
                    vdomNode.putTimestamp("start", (Long) fm.get("create_vdom_start"));
                    vdomNode.putTimestamp("end", (Long) fm.get("create_vdom_end"));
                    MetricNode dispatchNode = vdomNode.resolvePath("dispatch", true);
                    // Each end stamp is written on the node returned by putTimestamp.
                    dispatchNode = dispatchNode.putTimestamp("start", (Long) fm.get("dispatch_start"));
                    dispatchNode.putTimestamp("end", (Long) fm.get("dispatch_end"));
                    MetricNode layoutNode = vdomNode.resolvePath("layout", true);
                    layoutNode = layoutNode.putTimestamp("start", (Long) fm.get("layout_start"));
                    layoutNode.putTimestamp("end", (Long) fm.get("layout_end"));
                    MetricNode uiFlushNode = vdomNode.resolvePath("ui_operation_flush", true);
                    uiFlushNode = uiFlushNode.putTimestamp("start", (Long) fm.get("ui_operation_flush_start"));
                    uiFlushNode.putTimestamp("end", (Long) fm.get("ui_operation_flush_end"));
                }
            }
        }
    }
}
