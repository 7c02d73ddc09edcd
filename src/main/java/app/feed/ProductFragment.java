package app.feed;

import android.view.View;

/**
 * A product page whose view the fade animators of AnimatorUpdateDispatcher (cases 27 and
 * 28) set the alpha of.
 */
public class ProductFragment {
    public View view;
}
