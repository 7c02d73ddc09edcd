/*
 * Background task that logs on_boarding_pop_filtered_reason with three boolean flags captured at
 * construction. PendantEventReporter.reportOnBoardingFiltered builds this task and submits it.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class OnBoardingFilteredEvent<V> implements Callable<V> {
    public boolean afState;
    public boolean onBoardingState;
    public boolean launchPlanReturnState;

    /**
     * The arguments map, in order, to af_state, on_boarding_state and launch_plan_return_state.
     */
    public OnBoardingFilteredEvent(boolean z, boolean z2, boolean z3) {
        this.afState = z;
        this.onBoardingState = z2;
        this.launchPlanReturnState = z3;
    }

    @Override // java.util.concurrent.Callable
    public final V call() {
        EventParams eventParams = new EventParams();
        eventParams.put("af_state", Boolean.valueOf(this.afState));
        eventParams.put("on_boarding_state", Boolean.valueOf(this.onBoardingState));
        eventParams.put("launch_plan_return_state", Boolean.valueOf(this.launchPlanReturnState));
        AppLogEventTracker.logEventV3("on_boarding_pop_filtered_reason", eventParams.json);
        return (V) Unit.INSTANCE;
    }
}
