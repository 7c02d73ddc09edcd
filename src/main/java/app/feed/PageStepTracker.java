package app.feed;

import com.ss.android.ugc.aweme.data.UltharCoreData;

/**
 * Writes a tracked page's steps into its core data as its state machine moves: the step left is
 * ended and marked done, the step entered is started and becomes the current step, both at the
 * "time" the move was reported with (now when it carries none). The event values a move carries
 * under "readable_map", and a stage's extras, go into the report parameters. It also keeps the
 * time of the click that opened the page, for the load reporter.
 */
public final class PageStepTracker<S, A> implements PageStateMachine.StepListener<S, A>, TimingRecorder {
    public final UltharCoreData<S> coreData;
    private long clickStartTime = -1L;

    /** Starts listening when the tracker is a PageStateMachine; other trackers cannot be heard. */
    @SuppressWarnings("unchecked")
    public PageStepTracker(StepTracker<S, A> stateMachine, UltharCoreData<S> coreData) {
        this.coreData = coreData;
        if (stateMachine instanceof PageStateMachine) {
            ((PageStateMachine<S, A>) stateMachine).addListener(this);
        }
    }

    @Override
    public void onStep(S from, S to, A action, EventParams params) {
        long time = timeOf(params);
        if (from != to) {
            UltharCoreData.StepInfo<S> left = coreData.stepInfo(from);
            if (left != null) {
                left.endTime = time;
                left.done = true;
                left.status = 1;
                left.lastUpdateTime = time;
            }
        }
        UltharCoreData.StepInfo<S> entered = coreData.stepInfo(to);
        if (entered != null) {
            if (from != to) {
                entered.startTime = time;
            }
            entered.lastUpdateTime = time;
        }
        coreData.currentStep = to;
        if (params != null) {
            Object readable = params.json.opt("readable_map");
            if (readable instanceof MapReader) {
                coreData.update((MapReader) readable);
            }
            if (params.extras != null) {
                coreData.appendParams(params.extras);
            }
        }
    }

    private static long timeOf(EventParams params) {
        String time = params != null ? params.get("time") : null;
        if (time != null) {
            try {
                return Long.parseLong(time);
            } catch (NumberFormatException e) {
                // not a number: the move is stamped now
            }
        }
        return System.currentTimeMillis();
    }

    @Override
    public long getClickStartTime() {
        return clickStartTime;
    }

    @Override
    public void setClickStartTime(long clickStartTime) {
        this.clickStartTime = clickStartTime;
    }
}
