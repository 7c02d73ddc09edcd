package com.ss.android.vesdklite.utils;

/**
 * A frame size in pixels; -1 by -1 (or any size not above zero) means unset.
 */
public class VEResolution {
    public int mWidth;
    public int mHeight;

    public VEResolution() {
    }

    public VEResolution(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
    }

    public VEResolution(VEResolution other) {
        this(other.mWidth, other.mHeight);
    }

    public boolean isValid() {
        return mWidth > 0 && mHeight > 0;
    }

    /** Width over height. */
    public float ratio() {
        return mWidth / (float) mHeight;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VEResolution && ((VEResolution) o).mWidth == mWidth && ((VEResolution) o).mHeight == mHeight;
    }

    @Override
    public int hashCode() {
        return mWidth * 31 + mHeight;
    }

    @Override
    public String toString() {
        return mWidth + "x" + mHeight;
    }
}
