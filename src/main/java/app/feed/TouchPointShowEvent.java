/*
 * Background task that logs touch_point_show with five values captured at construction; it carries
 * the same fields as TouchPointClickEvent except the click position.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TouchPointShowEvent<V> implements Callable<V> {
    public int touchPointId;
    public String touchPointName;
    public int launchPlanId;
    public String abVersions;
    public int subType;

    /**
     * The arguments, in order, are touch point id, name, launch plan id, AB versions and sub type,
     * and reportTouchPointShow passes them through unchanged.
     */
    public TouchPointShowEvent(int i, String str, int i2, String str2, int i3) {
        this.touchPointId = i;
        this.touchPointName = str;
        this.launchPlanId = i2;
        this.abVersions = str2;
        this.subType = i3;
    }

    @Override // java.util.concurrent.Callable
    public final V call() {
        EventParams eventParams = new EventParams();
        eventParams.put("touch_point_id", this.touchPointId);
        eventParams.put("touch_point_name", this.touchPointName);
        eventParams.put("launch_plan_id", this.launchPlanId);
        eventParams.put("touch_point_ab_versions", this.abVersions);
        eventParams.put("sub_type", this.subType);
        AppLogEventTracker.logEventV3("touch_point_show", eventParams.json);
        return (V) Unit.INSTANCE;
    }
}
