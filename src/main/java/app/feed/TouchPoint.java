/*
 * Gson model of a touch point record extending PendantItem: numeric id, name, optional launch plan
 * id, an ab_versions string, a data string and event params. A static helper turns a view and a
 * MotionEvent into a point through TouchPointUtils.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TouchPoint extends PendantItem {
    @SerializedName("touchpoint_id")
    public int touchpointId;
    @SerializedName("touchpoint_name")
    public String touchpointName;
    /**
     * Integer rather than int, so an absent launch_plan_id stays null while an absent
     * touchpoint_id reads as 0.
     */
    @SerializedName("launch_plan_id")
    public Integer launchPlanId;
    @SerializedName("ab_versions")
    public String abVersions;
    @SerializedName("data")
    public String data;
    @SerializedName("event_params")
    public TouchPointEventParams eventParams;

    /** The point of a touch event in the touched view's coordinates (ClickableLinkMovement). */
    public static android.graphics.PointF fromEvent(android.view.View view, android.view.MotionEvent event) {
        return TouchPointUtils.capture(view, event);
    }

    private Object[] fieldValues() {
        Object[] objArr = new Object[6];
        // touchpointId is boxed so it hashes by value: with id 7 and the other five slots null,
        // the hash is (31+7)*31^5 = 1087907738.
        objArr[0] = Integer.valueOf(this.touchpointId);
        objArr[1] = this.touchpointName;
        objArr[2] = this.launchPlanId;
        objArr[3] = this.abVersions;
        objArr[4] = this.data;
        objArr[5] = this.eventParams;
        return objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchPoint)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TouchPoint) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("TouchPoint:%s,%s,%s,%s,%s,%s", fieldValues());
    }
}
