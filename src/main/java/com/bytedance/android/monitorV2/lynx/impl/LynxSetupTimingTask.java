/*
 * Copies Lynx setup timestamps from a timing map into the holder's metric tree under lynx.setup.
 * The nested setup_timing map supplies start and end values for each phase. create_lynx,
 * load_core, load_template and load_app sit directly under the setup node, while decode,
 * lepus_execute, create_vdom, dispatch, layout and ui_operation_flush sit under load_app. A single
 * draw_end stamp goes on the setup node itself. Nothing is written when the map is null or its
 * setup_timing entry is absent or not a Map.
 */
package com.bytedance.android.monitorV2.lynx.impl;

import app.feed.LynxTimingHolder;
import app.feed.MetricNode;

import java.util.Map;

public final class LynxSetupTimingTask implements Runnable {
    public final LynxTimingHolder holder;
    public final Map timings;

    public LynxSetupTimingTask(LynxTimingHolder holder, Map timings) {
        this.holder = holder;
        this.timings = timings;
    }

    @Override
    public final void run() {
        LynxTimingHolder h = this.holder;
        Map timingMap = this.timings;
        MetricNode root = h.metrics;
        // A null timings map leaves the metric tree untouched.
        if (timingMap != null) {
            Object setupObj = timingMap.get("setup_timing");
            // Only a Map value is read, and every timestamp in it must be a Long or null, because
            // each get is cast to Long and any other type throws ClassCastException.
            if (setupObj != null && setupObj instanceof Map) {
                MetricNode setupNode = root.findFromRoot("lynx.setup");
                MetricNode createNode = setupNode.resolvePath("create_lynx", true);
                Map sm = (Map) setupObj;
                // A key missing from the map yields null, which is handed to putTimestamp as is.
                createNode.putTimestamp("start", (Long) sm.get("create_lynx_start"));
                createNode.putTimestamp("end", (Long) sm.get("create_lynx_end"));
                MetricNode coreNode = setupNode.resolvePath("load_core", true);
                coreNode.putTimestamp("start", (Long) sm.get("load_core_start"));
                coreNode.putTimestamp("end", (Long) sm.get("load_core_end"));
                MetricNode tmplNode = setupNode.resolvePath("load_template", true);
                tmplNode.putTimestamp("start", (Long) sm.get("load_template_start"));
                tmplNode.putTimestamp("end", (Long) sm.get("load_template_end"));
                // load_app is the parent of the six finer phases written below, so their paths
                // nest one level deeper than the four top-level phases.
                MetricNode appNode = setupNode.resolvePath("load_app", true);
                appNode.putTimestamp("start", (Long) sm.get("load_app_start"));
                appNode.putTimestamp("end", (Long) sm.get("load_app_end"));
                MetricNode decodeNode = appNode.resolvePath("decode", true);
                // putTimestamp returns a node, and the end stamp is written on that returned node
                // rather than on the one resolvePath gave.
                decodeNode = decodeNode.putTimestamp("start", (Long) sm.get("decode_start"));
                decodeNode.putTimestamp("end", (Long) sm.get("decode_end"));
                MetricNode lepusNode = appNode.resolvePath("lepus_execute", true);
                // The source keys are spelled lepus_excute_start and lepus_excute_end and must
                // match the producer's spelling exactly, while the node keeps the name
                // lepus_execute.
                lepusNode = lepusNode.putTimestamp("start", (Long) sm.get("lepus_excute_start"));
                lepusNode.putTimestamp("end", (Long) sm.get("lepus_excute_end"));
                MetricNode vdomNode = appNode.resolvePath("create_vdom", true);
                vdomNode = vdomNode.putTimestamp("start", (Long) sm.get("create_vdom_start"));
                vdomNode.putTimestamp("end", (Long) sm.get("create_vdom_end"));
                MetricNode dispatchNode = appNode.resolvePath("dispatch", true);
                dispatchNode = dispatchNode.putTimestamp("start", (Long) sm.get("dispatch_start"));
                dispatchNode.putTimestamp("end", (Long) sm.get("dispatch_end"));
                // the dispatch timing is written a second time
                MetricNode flushDispatch = appNode.resolvePath("dispatch", true);
                flushDispatch = flushDispatch.putTimestamp("start", (Long) sm.get("dispatch_start"));
                flushDispatch.putTimestamp("end", (Long) sm.get("dispatch_end"));
                MetricNode layoutNode = appNode.resolvePath("layout", true);
                layoutNode = layoutNode.putTimestamp("start", (Long) sm.get("layout_start"));
                layoutNode.putTimestamp("end", (Long) sm.get("layout_end"));
                MetricNode uiFlushNode = appNode.resolvePath("ui_operation_flush", true);
                uiFlushNode = uiFlushNode.putTimestamp("start", (Long) sm.get("ui_operation_flush_start"));
                uiFlushNode.putTimestamp("end", (Long) sm.get("ui_operation_flush_end"));
                // draw_end is one stamp on the setup node itself, not a start and end pair on a
                // child.
                setupNode.putTimestamp("draw_end", (Long) sm.get("draw_end"));
            }
        }
    }
}
