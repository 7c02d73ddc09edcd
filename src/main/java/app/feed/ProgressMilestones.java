/*
 * Lists six playback milestones as RangeFilter values, the three time-based ones first and then
 * the three percent-based ones.
 */
package app.feed;

import java.util.List;

public final class ProgressMilestones {
    public static final List<RangeFilter> progressEvents = MutableListUtils.toList(new RangeFilter[]{TimeProgressEvent.PROGRESS_2S, TimeProgressEvent.PROGRESS_6S, TimeProgressEvent.PROGRESS_15S, PercentProgressEvent.PROGRESS_25P, PercentProgressEvent.PROGRESS_50P, PercentProgressEvent.PROGRESS_75P});

}
