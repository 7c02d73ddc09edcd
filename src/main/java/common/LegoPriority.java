package common;

import app.feed.ProcessType;

/**
 * Lego task priorities; CPU is the CPU-bound kind that tasks return from getLegoPriority.
 */
public final class LegoPriority {
    public static final int CPU = ProcessType.CPU;

    private LegoPriority() {
    }
}
