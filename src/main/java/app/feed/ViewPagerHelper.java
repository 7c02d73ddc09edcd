/*
 * Finds the ViewPager child that shows the current page by reading each child's private layout
 * position through reflection.
 */
package app.feed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerHelper {
    
    public static View findCurrentChild(ViewPager viewPager) {
        if (viewPager == null) {
            return null;
        }
        int currentItem = viewPager.getCurrentItem();
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View childAt = viewPager.getChildAt(i);
            // Every child must carry ViewPager.LayoutParams, or the cast throws.
            ViewPager.LayoutParams layoutParams = (ViewPager.LayoutParams) childAt.getLayoutParams();
            try {
                int position = ((Integer) ViewPagerPositionField.positionField.get(layoutParams)).intValue();
                // Matches the first child whose reflected position equals getCurrentItem() and whose isDecor is
                // false.
                if (!layoutParams.isDecor && currentItem == position) {
                    return childAt;
                }
            } catch (IllegalAccessException e) {
                // A reflection access failure becomes an unchecked exception instead of a null
                // result.
                throw new RuntimeException(e);
            }
        }
        // Null when no non-decor child holds the current position.
        return null;
    }
}
