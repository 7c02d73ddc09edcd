/*
 * Gson-mapped pre-condition of a frequency control rule, holding a name, an int type, a boolean
 * value and a fixed TimeInterval. Only type has a getter; the other fields are written through
 * setters or read as public fields.
 */
package com.ss.android.ugc.aweme.masklayer.datasaver.frequencycontrol;

import com.google.gson.annotations.SerializedName;

public final class Condition {

    @SerializedName("boolean_val")
    public boolean booleanVal;

    @SerializedName("fixed_interval")
    public TimeInterval fixedInterval;

    @SerializedName("name")
    public String name;

    @SerializedName("type")
    public int type;

    public final int getType() {
        return this.type;
    }

    public final void setBooleanVal(boolean booleanVal) {
        this.booleanVal = booleanVal;
    }

    public final void setFixedInterval(TimeInterval fixedInterval) {
        this.fixedInterval = fixedInterval;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
