/*
 * Wraps one inner drawable for an icon id and draws it centered in its own bounds, at an explicit
 * size when one is set, and flipped horizontally when the icon is auto-mirrored and the context is
 * right-to-left. The constructor first tries a registry entry whose drawable class is created by
 * reflection, and falls back to loading the id as a resource. A single tint color is applied at
 * once as a color-matrix filter, while a tint list is re-applied from the current state on every
 * draw. In draw, an optional top line goes under the icon and an optional offset overlay goes over
 * it.
 */
package com.bytedance.tux.drawable;

import app.feed.AttrResolver;
import app.feed.DeviceUtil;
import app.feed.ContextCompatUtils;
import app.feed.TypedClassRef;
import common.IconConstantState;
import common.IconEntry;
import common.IconRegistry;
import app.feed.JavaClassOf;
import app.feed.LazyFactory;
import app.feed.LazyValue;
import app.feed.PathDrawable;
import common.XfermodeFactory;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class TuxIconDrawable extends Drawable {
    public CharSequence contentDescription;
    public Drawable drawable;
    public int height;
    /**
     * The constructor argument, used both as the registry key and as the fallback resource id.
     */
    public final int iconRes;
    public int intrinsicHeight;
    public int intrinsicWidth;
    public boolean isAutoMirrored;
    public final boolean isRTL;
    public boolean isShowTopLine;
    public Drawable topLine;
    public int topLineCenterY;
    public ColorStateList tintList;
    public Integer tintColor;
    public boolean xfermodeEnabled;
    /**
     * Built only on the first draw that runs with xfermodeEnabled set.
     */
    public final LazyValue porterDuffXfermode;
    public int width;
    /**
     * Created once in the constructor and returned by getConstantState only on API 23 and below.
     */
    public final IconConstantState constantState;
    // The disabled look: a faint copy of the icon drawn over it, shifted by overlayOffset pixels.
    public boolean overlayEnabled;
    public int overlayOffset;
    public Drawable overlayDrawable;

    /**
     * A width, height or intrinsic size of -1 means unset: getWidth and getHeight then fall back
     * to the bounds, and -1 intrinsic sizes report no intrinsic size.
     */
    public TuxIconDrawable(Context context, int i) {
        this.porterDuffXfermode = LazyFactory.lazy(new XfermodeFactory());
        this.intrinsicWidth = -1;
        this.intrinsicHeight = -1;
        this.width = -1;
        this.height = -1;
        IconEntry entry = IconRegistry.icons.get(i);
        Drawable drawable2 = null;
        if (entry != null) {
            this.isAutoMirrored = entry.autoMirrored;
            TypedClassRef drawableClass = entry.drawableClass;
            Class<?> javaClass;
            Object newInstance = null;
            // Reflection runs only when the entry names a class that resolves to a Java class.
            if (drawableClass != null && (javaClass = JavaClassOf.get(drawableClass)) != null) {
                try {
                    newInstance = javaClass.newInstance();
                } catch (ReflectiveOperationException e) {
                    // Checked reflection failures reach the caller unwrapped, not as a null
                    // drawable.
                    throw rethrow(e);
                }
            }
            // An instance that is not a Drawable is dropped, which leads to the resource fallback
            // below.
            if (newInstance instanceof Drawable) {
                drawable2 = (Drawable) newInstance;
            }
        }
        this.isRTL = DeviceUtil.isRtl(context);
        // The fallback runs only when the registry gave nothing and the id is positive. mutate
        // gives this icon its own state, so tinting it does not change other drawables loaded from
        // the same resource. Load failures are swallowed and leave drawable null, which makes draw
        // do nothing.
        if (drawable2 == null && i > 0) {
            try {
                Drawable loaded = ContextCompatUtils.getDrawable(context, i);
                if (loaded != null) {
                    drawable2 = loaded.mutate();
                }
            } catch (Exception unused) {
            }
        }
        this.drawable = drawable2;
        this.iconRes = i;
        this.constantState = new IconConstantState(this);
    }

    /**
     * Each color row of the matrix outputs only a constant taken from i, and the alpha row passes
     * source alpha through. Every visible pixel therefore takes the tint's RGB while keeping its
     * shape. The drawable's alpha is then set from the tint, so 0x80FF0000 gives pure red at alpha
     * 128.
     */
    public static void applyTint(Drawable drawable2, int i) {
        if (drawable2 != null) {
            drawable2.setColorFilter(new ColorMatrixColorFilter(new float[]{0.0f, 0.0f, 0.0f, 0.0f, (float) Color.red(i), 0.0f, 0.0f, 0.0f, 0.0f, (float) Color.green(i), 0.0f, 0.0f, 0.0f, 0.0f, (float) Color.blue(i), 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
            drawable2.setAlpha(Color.alpha(i));
        }
    }

    public final int getWidth() {
        int i = this.width;
        if (i <= 0) {
            return getBounds().width();
        }
        return i;
    }

    /**
     * Also sets the intrinsic width, so layouts that ask for the intrinsic size see the new value.
     */
    public final void setWidth(int i) {
        this.width = i;
        this.intrinsicWidth = i;
        invalidateSelf();
    }

    /**
     * When the attribute resolves to no color, the current tint stays as it is.
     */
    public final void setTintResource(Context context, int i) {
        Integer color = AttrResolver.resolveColor(context, i);
        if (color != null) {
            setTintColor(color.intValue());
        }
    }

    public final void setXfermodeEnabled(boolean z) {
        this.xfermodeEnabled = z;
        invalidateSelf();
    }

    public final int getHeight() {
        int i = this.height;
        if (i <= 0) {
            return getBounds().height();
        }
        return i;
    }

    public final void setHeight(int i) {
        this.height = i;
        this.intrinsicHeight = i;
        invalidateSelf();
    }

    /**
     * The color is kept in tintColor and applied at once. A non-null tintList overrides it again
     * at the next draw.
     */
    public final void setTintColor(int i) {
        this.tintColor = Integer.valueOf(i);
        applyTint(this.drawable, i);
        invalidateSelf();
    }

    public final boolean isMirrored() {
        return this.isAutoMirrored && this.isRTL;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.drawable != null) {
            int width2 = getBounds().width();
            int height2 = getBounds().height();
            if (this.tintList != null) {
                // State colors with no match fall back to 0, which gives transparent black:
                // applyTint then sets alpha 0 and the icon is invisible.
                applyTint(this.drawable, this.tintList.getColorForState(getState(), 0));
            }
            PorterDuffXfermode xfermode = null;
            boolean isMirrored = isMirrored();
            // Translating by the width and then scaling x by -1 maps x to width2 - x. With a width
            // of 48, x = 10 draws at 38.
            if (isMirrored) {
                canvas.save();
                canvas.translate((float) width2, 0.0f);
                canvas.scale(-1.0f, 1.0f);
            }
            if (getWidth() <= 0 || getHeight() <= 0) {
                this.drawable.setBounds(getBounds().left, getBounds().top, getBounds().left + width2, getBounds().top + height2);
            } else {
                // Centers the explicit size within the bounds. Bounds 0,0,100,100 with size 24
                // give left (100-24)/2 = 38 and right (100+24)/2 = 62.
                this.drawable.setBounds(getBounds().left + ((width2 - getWidth()) / 2), getBounds().top + ((height2 - getHeight()) / 2), getBounds().left + ((width2 + getWidth()) / 2), getBounds().top + ((height2 + getHeight()) / 2));
            }
            // The line takes the icon's bounds shifted down by topLineCenterY, and is drawn before
            // the icon so the icon paints over it.
            if (this.isShowTopLine) {
                Rect bounds = this.drawable.getBounds();
                Drawable drawable2 = this.topLine;
                if (drawable2 != null) {
                    drawable2.setBounds(bounds.left, bounds.top + this.topLineCenterY, bounds.right, bounds.bottom + this.topLineCenterY);
                }
                Drawable drawable3 = this.topLine;
                if (drawable3 != null) {
                    drawable3.draw(canvas);
                }
            }
            // When disabled the mode stays null, and setting null below clears any mode left on
            // the paints by an earlier draw.
            if (this.xfermodeEnabled) {
                xfermode = (PorterDuffXfermode) this.porterDuffXfermode.getValue();
            }
            if (this.drawable instanceof BitmapDrawable) {
                ((BitmapDrawable) this.drawable).getPaint().setXfermode(xfermode);
            } else if (this.drawable instanceof PathDrawable) {
                for (Paint paint2 : ((PathDrawable) this.drawable).paints) {
                    paint2.setXfermode(xfermode);
                }
                // The mode is set on the paints directly, so the inner drawable is invalidated to
                // pick it up.
                this.drawable.invalidateSelf();
            }
            this.drawable.draw(canvas);
            if (this.overlayEnabled && this.overlayDrawable != null) {
                Rect b = this.drawable.getBounds();
                // The overlay is shifted diagonally by overlayOffset on both axes and drawn inside
                // the mirror transform, so under mirroring the x shift appears reversed.
                this.overlayDrawable.setBounds(b.left + overlayOffset, b.top + overlayOffset, b.right + overlayOffset, b.bottom + overlayOffset);
                this.overlayDrawable.draw(canvas);
            }
            if (isMirrored) {
                // Pairs with the save above, which happens only when mirrored.
                canvas.restore();
            }
        }
    }

    @Override
    public ConstantState getConstantState() {
        // Above API 23 this returns null, so the drawable cannot be cloned through its constant
        // state there.
        if (Build.VERSION.SDK_INT > 23) {
            return null;
        }
        return this.constantState;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.intrinsicWidth;
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public boolean isStateful() {
        // Only a tint list makes the look depend on state. Returning true from onStateChange asks
        // for a redraw, and draw reads the new state.
        return this.tintList != null;
    }

    @Override
    public boolean onStateChange(int[] iArr) {
        return this.tintList != null;
    }

    /**
     * Any later applyTint, which draw calls on every frame when a tint list is set, replaces this
     * alpha with the tint's alpha.
     */
    @Override
    public void setAlpha(int i) {
        Drawable drawable2 = this.drawable;
        if (drawable2 != null) {
            drawable2.setAlpha(i);
        }
        Drawable drawable3 = this.topLine;
        if (drawable3 != null) {
            drawable3.setAlpha(i);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        Drawable drawable2 = this.drawable;
        if (drawable2 != null) {
            // This replaces any matrix filter set by applyTint until the next tint is applied.
            drawable2.setColorFilter(colorFilter);
        }
        invalidateSelf();
    }

    // Rethrows a checked exception without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
