package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The layers a drawee view draws, by slot: 1 the placeholder, 2 the actual image, the others
 * (background, progress, retry, failure, overlay) set by index. Drawables load from resources,
 * against theme when one is set. The host view, when set, is redrawn on every change.
 */
public class DraweeHierarchy {
    public static final int PLACEHOLDER = 1;
    public static final int ACTUAL_IMAGE = 2;

    public final Resources resources;
    public Resources.Theme theme;
    public final Drawable[] layers = new Drawable[7];
    public View host;

    public DraweeHierarchy(Resources resources) {
        this.resources = resources;
    }

    public final void setDrawable(int index, Drawable drawable) {
        layers[index] = drawable;
        if (host != null) {
            host.invalidate();
        }
    }

    /**
     * The context placeholders are loaded with, when a host sets one; without it they load from
     * resources (RoundAvatarLayout).
     */
    public Context context;

    /** How the placeholder is fitted into the view; the actual image keeps scaleType. */
    public ScaleType placeholderScaleType;

    /** Shows drawable as the placeholder, fitted with scaleType. */
    public final void setPlaceholderImage(Drawable drawable, ScaleType scaleType) {
        placeholderScaleType = scaleType;
        setDrawable(PLACEHOLDER, drawable);
    }

    /** Drops the actual image so the placeholder shows again, as before a request. */
    public final void reset() {
        setDrawable(ACTUAL_IMAGE, null);
    }

    /** Shows the resource as the placeholder image. */
    public final void setResourceImage(int resId) {
        setDrawable(PLACEHOLDER, theme != null ? DrawableLoader.loadDrawable(theme, resId) : resources.getDrawable(resId));
    }

    /** Sets the overlay, drawn above every other layer; this hierarchy keeps a single overlay slot, the last. */
    public final void setOverlayImage(int index, Drawable overlay) {
        setDrawable(layers.length - 1, overlay);
    }

    public final void setImage(Drawable image) {
        setDrawable(ACTUAL_IMAGE, image);
    }

    /** How the picture is rounded and how it is fitted into the view; the host redraws on change. */
    public RoundingConfig roundingParams;
    public ImageScaleType scaleType;

    public final void setRoundingParams(RoundingConfig roundingParams) {
        this.roundingParams = roundingParams;
        if (host != null) {
            host.invalidate();
        }
    }

    public final void setScaleType(ImageScaleType scaleType) {
        this.scaleType = scaleType;
        if (host != null) {
            host.invalidate();
        }
    }

    /** How long, in ms, a newly set image fades in; 0 shows it at once. */
    public int fadeDuration;

    public final void setFadeDuration(int durationMs) {
        this.fadeDuration = durationMs;
    }

    /** Settings applied to a hierarchy in one go (ImageManager.hierarchyParams and scaleParams). */
    public interface Params {
        void applyTo(DraweeHierarchy hierarchy);
    }

    /** Applies the settings to this hierarchy; null applies nothing. */
    public final void configure(Params params) {
        if (params != null) {
            params.applyTo(this);
        }
    }
}
