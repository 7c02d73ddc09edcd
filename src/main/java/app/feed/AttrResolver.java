package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

/** Reads theme attributes of a context: colours and referenced resources; null when unset. */
public final class AttrResolver {
    private AttrResolver() {
    }

    /** The attribute's colour, or the resource it refers to (a style, a drawable). */
    public static Integer resolveAttr(Context context, int attr) {
        if (context == null) {
            return null;
        }
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return null;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return value.resourceId != 0 ? value.resourceId : value.data;
    }

    public static Integer resolveColor(Context context, int attr) {
        if (context == null) {
            return null;
        }
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return null;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return value.resourceId != 0 ? context.getResources().getColor(value.resourceId, context.getTheme()) : null;
    }

    public static Integer resolve(Context context, int attr) {
        return resolveColor(context, attr);
    }

    /** The colour of attrs[index] in the context's theme. */
    public static Integer resolve(Context context, int[] attrs, int index) {
        if (context == null) {
            return null;
        }
        TypedArray array = context.obtainStyledAttributes(attrs);
        try {
            return array.hasValue(index) ? array.getColor(index, 0) : null;
        } finally {
            array.recycle();
        }
    }
}
