/*
 * Gson-mapped set of ten string tracking fields read from keys such as request_type and
 * inc_req_id. equals and hashCode compare all ten values through getFields. The same array
 * supplies the values printed under the EventParams label.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TouchPointEventParams {
    @SerializedName("request_type")
    public String requestType;
    @SerializedName("gameplay")
    public String gameplay;
    @SerializedName("show_times")
    public String showTimes;
    @SerializedName("inc_req_id")
    public String incReqId;
    @SerializedName("inc_event_time")
    public String incEventTime;
    @SerializedName("campaign")
    public String campaign;
    @SerializedName("touchpoint_platform_version")
    public String touchpointPlatformVersion;
    @SerializedName("land_page")
    public String landPage;
    @SerializedName("material_id")
    public String materialId;
    @SerializedName("type")
    public String type;
    
    public TouchPointEventParams() {
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchPointEventParams)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TouchPointEventParams) obj).getFields(), getFields());
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(getFields());
    }
    
    @Override
    public String toString() {
        Object[] fields = getFields();
        return FormatUtils.format2("EventParams:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", fields);
    }
    
    /**
     * Entries follow alphabetical field order (campaign through type), not declaration order, and
     * that order sets toString's output. A new field left out here is ignored by equals, hashCode
     * and toString, and the ten %s must grow with the array.
     */
    private Object[] getFields() {
        Object[] objArr = new Object[10];
        objArr[0] = this.campaign;
        objArr[1] = this.gameplay;
        objArr[2] = this.incEventTime;
        objArr[3] = this.incReqId;
        objArr[4] = this.landPage;
        objArr[5] = this.materialId;
        objArr[6] = this.requestType;
        objArr[7] = this.showTimes;
        objArr[8] = this.touchpointPlatformVersion;
        objArr[9] = this.type;
        return objArr;
    }
}
