package com.ss.android.vesdklite.utils;

/**
 * A width and height in pixels, such as a render target or preview size.
 */
public class VESize {
    public int width;
    public int height;

    public VESize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public VESize(VEResolution resolution) {
        this(resolution.mWidth, resolution.mHeight);
    }

    public boolean isValid() {
        return width > 0 && height > 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VESize && ((VESize) o).width == width && ((VESize) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
