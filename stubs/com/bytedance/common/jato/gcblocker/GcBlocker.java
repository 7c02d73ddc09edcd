// Stand-in for the outside runtime tuning library's GC blocker, which holds off the ART garbage
// collector during costly, labelled spans through its native part. That native part is not in
// this build, so the spans it is told of leave the collector as it is.
package com.bytedance.common.jato.gcblocker;

import app.feed.StatsSink;

public final class GcBlocker extends StatsSink {
    @Override
    public void onCost(long cost) {
    }

    @Override
    public void onLabel(String label) {
    }

    @Override
    public void onEvent(String event) {
    }
}
