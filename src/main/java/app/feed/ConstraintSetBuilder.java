package app.feed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * A ConstraintSet that takes its starting constraints from a laid-out container.
 */
public final class ConstraintSetBuilder extends ConstraintSet {

    public final void cloneFrom(ConstraintLayout layout) {
        clone(layout);
    }

    public final void copyFrom(ConstraintLayout layout) {
        clone(layout);
    }
}
