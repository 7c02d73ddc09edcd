/*
 * Holds a reflective handle to the private position field of ViewPager.LayoutParams, made
 * accessible once when the class loads.
 */
package app.feed;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public final class ViewPagerPositionField {
    
    public static final Field positionField;

    static {
        try {
            Field declaredField = ViewPager.LayoutParams.class.getDeclaredField("position");
            declaredField.setAccessible(true);
            positionField = declaredField;
        } catch (NoSuchFieldException e) {
            // If the field is absent, class initialization fails and every later use of this class
            // errors.
            throw new RuntimeException(e);
        }
    }
}
