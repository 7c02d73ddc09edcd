/*
 * Bundles the views and helpers used for one survey animation into an immutable value. equals and
 * hashCode both work over the seven-element array from getValues, so two instances match only when
 * every field matches, and toString prints those same values.
 */
package app.feed;

import android.view.View;

import java.util.List;
import java.util.Objects;

public final class AnimationItems {
    public final AnimationAnchor anchor;
    public final View anchorView;
    public final SwipeProgressLayout animator;
    public final View contentView;
    public final LayoutViewHolder layoutViews;
    public final List<View> secondaryViews;
    public final List<View> views;

    public AnimationItems(List<? extends View> views, AnimationAnchor anchor, List<? extends View> secondaryViews, View anchorView, View contentView, LayoutViewHolder layoutViews, SwipeProgressLayout animator) {
        // The list is kept as given through an unchecked cast, not copied, so later changes to the
        // caller's list show through here.
        this.views = (List<View>) views;
        this.anchor = anchor;
        this.secondaryViews = (List<View>) secondaryViews;
        this.anchorView = anchorView;
        this.contentView = contentView;
        this.layoutViews = layoutViews;
        this.animator = animator;
    }

    /**
     * The order of fields here sets the order used by equals, hashCode and toString. A new field
     * must be added here to take part in them.
     */
    private Object[] getValues() {
        return new Object[]{this.views, this.anchor, this.secondaryViews, this.anchorView, this.contentView, this.layoutViews, this.animator};
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimationItems)) {
            return false;
        }
        return StringFormatter.arrayEquals(((AnimationItems) obj).getValues(), getValues());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringFormatter.format2("SurveyAnimationController$AnimationItems:%s,%s,%s,%s,%s,%s,%s", getValues());
    }
}
