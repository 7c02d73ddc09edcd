/*
 * Fluent builder for a GradientDrawable. Each setter records a value and returns the builder, and
 * build applies only the properties that were set, leaving GradientDrawable defaults for the rest.
 * The boxed fields use null for "not set", while the corner radii use the EMPTY_RADII marker
 * instead.
 */
package app.feed;

import android.graphics.drawable.GradientDrawable;

public final class GradientBuilder
{
    // Marker meaning "no corner radii set"; compared by reference in build()
    public static final float[] EMPTY_RADII;
    public Integer shape;
    public Integer fillColor;
    public Integer strokeColor;
    public Integer strokeWidth;
    public Float cornerRadius;
    public float[] cornerRadii;
    
    /**
     * The byte argument is unused.
     */
    public GradientBuilder(final byte marker) {
        this.cornerRadii = GradientBuilder.EMPTY_RADII;
    }
    
    public final GradientBuilder setFillColor(final int color) {
        this.fillColor = color;
        return this;
    }
    
    /**
     * Sets colour and width together. build relies on this when it unboxes strokeWidth whenever
     * strokeColor is non-null, so strokeColor must not be set on its own.
     */
    public final GradientBuilder setStroke(final int color, final int width) {
        this.strokeColor = color;
        this.strokeWidth = width;
        return this;
    }
    
    public final GradientBuilder setCornerRadius(final float radius) {
        this.cornerRadius = radius;
        return this;
    }
    
    public final GradientBuilder setCornerRadii(final float[] cornerRadii) {
        this.cornerRadii = cornerRadii;
        return this;
    }
    
    public final GradientBuilder setShape(final int shape) {
        this.shape = shape;
        return this;
    }
    
    public final GradientDrawable build() {
        // Each call creates a new drawable, so one builder can produce several identical ones.
        final GradientDrawable gradientDrawable = new GradientDrawable();
        final Integer shape = this.shape;
        if (shape != null) {
            gradientDrawable.setShape((int)shape);
        }
        final Integer fillColor = this.fillColor;
        if (fillColor != null) {
            gradientDrawable.setColor((int)fillColor);
        }
        final Integer strokeColor = this.strokeColor;
        if (strokeColor != null) {
            gradientDrawable.setStroke((int)this.strokeWidth, (int)strokeColor);
        }
        final Float cornerRadius = this.cornerRadius;
        if (cornerRadius != null) {
            gradientDrawable.setCornerRadius((float)cornerRadius);
        }
        // Only the shared marker array itself is skipped; any other array, even an empty one,
        // counts as set and is passed on. The radii are applied after the single radius, so the
        // per-corner values are the last ones set.
        if (this.cornerRadii != GradientBuilder.EMPTY_RADII) {
            gradientDrawable.setCornerRadii(this.cornerRadii);
        }
        return gradientDrawable;
    }
    
    static {
        EMPTY_RADII = new float[0];
    }
}
