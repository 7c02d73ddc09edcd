/*
 * Serializable screen coordinate with a timestamp. Gson maps x and y by name and maps field t to
 * the JSON key time.
 */
package com.ss.android.ugc.aweme.audiorecord;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Point implements Serializable {
    @SerializedName("x")
    public int x;
    @SerializedName("y")
    public int y;
    @SerializedName("time")
    public long t;

    public Point(int x, int y, long t) {
        this.x = x;
        this.y = y;
        this.t = t;
    }

    /**
     * Only t has a getter, and only t and x have setters; all three fields are public anyway.
     */
    public final long getT() {
        return this.t;
    }

    public final void setT(long t) {
        this.t = t;
    }

    public final void setX(int x) {
        this.x = x;
    }

}
