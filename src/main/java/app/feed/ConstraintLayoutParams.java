package app.feed;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Layout parameters of a child of a ConstraintLayout. */
public class ConstraintLayoutParams extends ConstraintLayout.LayoutParams {
    public ConstraintLayoutParams(int width, int height) {
        super(width, height);
    }
}
