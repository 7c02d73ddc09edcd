package common;

import android.graphics.drawable.Drawable;

import app.feed.AppEnvironmentHolder;

import com.bytedance.tux.drawable.TuxIconDrawable;

/**
 * The shared state of a TuxIconDrawable: a new drawable is the same icon with the same size, tint
 * and tint list.
 */
public final class IconConstantState extends Drawable.ConstantState {
    public final TuxIconDrawable source;

    public IconConstantState(TuxIconDrawable source) {
        this.source = source;
    }

    @Override
    public Drawable newDrawable() {
        TuxIconDrawable copy = new TuxIconDrawable(AppEnvironmentHolder.application, source.iconRes);
        if (source.width > 0) {
            copy.setWidth(source.width);
        }
        if (source.height > 0) {
            copy.setHeight(source.height);
        }
        if (source.tintColor != null) {
            copy.setTintColor(source.tintColor);
        }
        copy.tintList = source.tintList;
        return copy;
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
