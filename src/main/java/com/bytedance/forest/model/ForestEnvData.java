/*
 * Immutable value holding an environment type, a name and a debug flag, with value-based equality.
 * getObjects packs the three fields in one fixed order, and hashCode, equals and toString all read
 * that array, so the three stay consistent as long as getObjects lists every field.
 */
package com.bytedance.forest.model;

import app.feed.FormatUtils;

import java.util.Objects;

public final class ForestEnvData {
    public final String name;
    public final boolean isDebug;
    public final ForestEnvType type;

    /**
     * The order type, name, isDebug is shared by hashCode, equals and toString, so changing it
     * changes both the hash value and the printed text.
     */
    private Object[] getObjects() {
        Object[] objArr = new Object[3];
        objArr[0] = this.type;
        objArr[1] = this.name;
        objArr[2] = Boolean.valueOf(this.isDebug);
        return objArr;
    }

    public ForestEnvData(ForestEnvType forestEnvType, String str, boolean z) {
        this.type = forestEnvType;
        this.name = str;
        this.isDebug = z;
    }

    public final String getName() {
        return this.name;
    }

    public final ForestEnvType getType() {
        return this.type;
    }

    public final boolean isDebug() {
        return this.isDebug;
    }

    public final ForestEnvType component1() {
        return this.type;
    }

    public final String component2() {
        return this.name;
    }

    public final boolean component3() {
        return this.isDebug;
    }

    /**
     * Builds a fresh instance from the arguments alone; no argument falls back to this object's
     * current fields.
     */
    public final ForestEnvData copy(ForestEnvType forestEnvType, String str, boolean z) {
        return new ForestEnvData(forestEnvType, str, z);
    }

    public final int hashCode() {
        return Objects.hash(getObjects());
    }

    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise the other object must be this class
        // and its field array must match this one as compared by FormatUtils.arrayEquals.
        if (this != obj) {
            if (!(obj instanceof ForestEnvData)) {
                return false;
            }
            if (!FormatUtils.arrayEquals(((ForestEnvData) obj).getObjects(), getObjects())) {
                return false;
            }
        }
        return true;
    }

    public final String toString() {
        // The three %s slots are filled from getObjects in order: type, then name, then the debug
        // flag.
        return FormatUtils.format2("ForestEnvData:%s,%s,%s", getObjects());
    }
}
