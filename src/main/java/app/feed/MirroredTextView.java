/*
 * Text view that, once built, marks its background and every non-null compound drawable, absolute
 * and relative, as auto-mirrored so they flip in right-to-left layouts. The two-argument
 * constructor chains through the byte and char overloads to the one that does the work, which
 * passes the platform textViewStyle as the default style. findView memoizes child lookups by id.
 */
package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

public final class MirroredTextView extends TuxTextView {
    public HashMap viewCache;

    @Override
    public final View findView(int i) {
        // The map is created lazily on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id that was not found is searched again on each
        // call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    public MirroredTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    public MirroredTextView(Context context, AttributeSet attributeSet, byte b) {
        this(context, attributeSet, '\0');
    }

    public MirroredTextView(Context context, AttributeSet attributeSet, char c) {
        super(context, attributeSet, android.R.attr.textViewStyle);
        // The drawables are read after super, so those applied from XML attributes are included.
        Drawable background = getBackground();
        Drawable[] compoundDrawables = getCompoundDrawables();
        Drawable[] compoundDrawablesRelative = getCompoundDrawablesRelative();
        // Let background and compound drawables follow the layout direction
        if (background != null) {
            background.setAutoMirrored(true);
        }
        // Sides without a drawable come back as null entries and are skipped.
        for (Drawable drawable : compoundDrawables) {
            if (drawable != null) {
                drawable.setAutoMirrored(true);
            }
        }
        for (Drawable drawable2 : compoundDrawablesRelative) {
            if (drawable2 != null) {
                drawable2.setAutoMirrored(true);
            }
        }
    }
}
