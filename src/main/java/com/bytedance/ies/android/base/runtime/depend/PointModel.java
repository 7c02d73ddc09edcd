/*
 * Immutable pair of doubles, px and py, with value semantics. Equality, hashing and text all go
 * through getObjects, which boxes both coordinates into a two-element array, so the three methods
 * stay consistent with each other.
 */
package com.bytedance.ies.android.base.runtime.depend;

import app.feed.FormatUtils;

import java.util.Objects;

public final class PointModel {
    public final double px;
    public final double py;

    public PointModel(double d, double d2) {
        this.px = d;
        this.py = d2;
    }

    private Object[] getObjects() {
        return new Object[]{this.px, this.py};
    }

    public final double component1() {
        return this.px;
    }

    public final double component2() {
        return this.py;
    }

    /**
     * Returns a new instance rather than changing this one, since both fields are final.
     */
    public final PointModel copy(double d, double d2) {
        return new PointModel(d, d2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointModel)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PointModel) obj).getObjects(), getObjects());
    }

    public final double getPx() {
        return this.px;
    }

    public final double getPy() {
        return this.py;
    }

    @Override
    public final int hashCode() {
        // Objects.hash takes the array as its varargs, so the hash equals Arrays.hashCode of {px,
        // py}.
        return Objects.hash(getObjects());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PointModel:%s,%s", getObjects());
    }
}
