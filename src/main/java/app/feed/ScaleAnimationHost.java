package app.feed;

import android.view.View;

/**
 * Holds the view that the scale animators of AnimatorUpdateDispatcher (cases 31 and 32) scale
 * evenly on both axes.
 */
public class ScaleAnimationHost {
    public View view;
}
