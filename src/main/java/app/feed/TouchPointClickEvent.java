/*
 * Background task that logs touch_point_click with six values captured at construction.
 * PendantEventReporter.reportTouchPointClick creates it, and PendantRegistry.tryReportPendant
 * fills it from a bubble config.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TouchPointClickEvent<V> implements Callable<V> {
    public int touchPointId;
    public String touchPointName;
    public int launchPlanId;
    public String abVersions;
    public String clickPosition;
    public int subType;

    /**
     * The arguments, in order, are touch point id, name, launch plan id, AB versions, click
     * position and sub type; a close click passes "close" as the click position.
     */
    public TouchPointClickEvent(int i, String str, int i2, String str2, String str3, int i3) {
        this.touchPointId = i;
        this.touchPointName = str;
        this.launchPlanId = i2;
        this.abVersions = str2;
        this.clickPosition = str3;
        this.subType = i3;
    }

    @Override // java.util.concurrent.Callable
    public final V call() {
        EventParams eventParams = new EventParams();
        eventParams.put("touch_point_id", this.touchPointId);
        eventParams.put("touch_point_name", this.touchPointName);
        eventParams.put("launch_plan_id", this.launchPlanId);
        eventParams.put("touch_point_ab_versions", this.abVersions);
        eventParams.put("click_position", this.clickPosition);
        eventParams.put("sub_type", this.subType);
        AppLogEventTracker.logEventV3("touch_point_click", eventParams.json);
        return (V) Unit.INSTANCE;
    }
}
