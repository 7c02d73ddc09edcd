/*
 * Builds a TuxIconDrawable from a resource plus optional size, tint and disabled settings. Size
 * fields are applied in order, so width and height override iconSize and iconTint. A disabled icon
 * gets a translucent overlay copy offset by 1dp. Any exception, including checked ones from
 * reflective creation, is rethrown unchanged.
 */
package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bytedance.tux.drawable.TuxIconDrawable;

public final class TuxIconBuilder {
	public CharSequence contentDescription;
	public boolean disabled;
	public int iconRes;
	public int iconSize = -1;
	public int iconTint = -1;
	public Integer tintColor;
	public Integer tintColorRes;
	// Width and height in pixels, set by callers that name them so; -1 leaves iconSize/iconTint.
	public int width = -1;
	public int height = -1;

	public final TuxIconDrawable build(final Context context) {
		try {
			var drawable = new TuxIconDrawable(context, iconRes);

			if(iconSize >= 0) {
				drawable.setWidth(iconSize);
			}

			if(iconTint >= 0) {
				drawable.setHeight(iconTint);
			}
			if(width >= 0) {
				drawable.setWidth(width);
			}
			if(height >= 0) {
				drawable.setHeight(height);
			}

			// tintColorRes is applied after tintColor, so when both are set the resource is
			// applied second.
			Number number = tintColor;
			if(number != null) {
				drawable.setTintColor(number.intValue());
			}

			number = tintColorRes;
			if(number != null) {
				drawable.setTintResource(context, number.intValue());
			}

			drawable.overlayEnabled = disabled;
			if(disabled) {
				drawable.overlayOffset = MathUtils.roundToInt(DimenUtils.dpToPx(1));
				// Keep a translucent, unfiltered copy of the icon
				Drawable icon = drawable.drawable;
				Drawable copy;
				// RecreatableDrawable icons are copied as a fresh no-argument instance of their
				// class. Other icons are copied through their ConstantState and mutated, so the
				// alpha and filter changes below do not reach drawables sharing that state. With
				// neither, no overlay is set.
				if(icon instanceof RecreatableDrawable) {
					copy = (Drawable) icon.getClass().newInstance();
				} else if(icon != null) {
					Drawable.ConstantState state = icon.getConstantState();
					if(state != null) {
						Drawable newDrawable = state.newDrawable();
						copy = newDrawable != null ? newDrawable.mutate() : null;
					} else {
						copy = null;
					}
				} else {
					copy = null;
				}
				drawable.overlayDrawable = copy;
				if(drawable.overlayDrawable != null) {
					// Alpha 30 out of 255 is about 12% opacity.
					drawable.overlayDrawable.setAlpha(30);
				}
				if(drawable.overlayDrawable != null) {
					drawable.overlayDrawable.setColorFilter(null);
				}
			} else {
				drawable.overlayDrawable = null;
			}
			drawable.invalidateSelf();
			drawable.contentDescription = contentDescription;
			return drawable;
		} catch (Throwable t) {
			// sneakyThrow rethrows the original Throwable, such as an InstantiationException from
			// newInstance, without wrapping it.
			throw sneakyThrow(t);
		}
	}

	// Rethrows reflective instantiation failures without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
