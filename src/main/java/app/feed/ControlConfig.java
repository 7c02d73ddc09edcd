/*
 * Gson-mapped control setting: an int type and a match_setting_task_key string. equals, hashCode
 * and toString share getFields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ControlConfig {
    @SerializedName("match_setting_task_key")
    public String matchSettingTaskKey;
    @SerializedName("type")
    public int type;
    
    public ControlConfig() {
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ControlConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((ControlConfig) obj).getFields(), getFields());
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(getFields());
    }
    
    @Override
    public String toString() {
        Object[] fields = getFields();
        return FormatUtils.format2("Control:%s,%s", fields);
    }
    
    /**
     * Type goes first here, so toString prints it before the key even though the key is declared
     * first. Keep two %s in the format.
     */
    private Object[] getFields() {
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(this.type);
        objArr[1] = this.matchSettingTaskKey;
        return objArr;
    }
}
