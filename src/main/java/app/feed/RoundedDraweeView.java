package app.feed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An image view whose picture is rounded as a circle, with an optional border colour and an
 * inset of the picture from the view's edge.
 */
public class RoundedDraweeView extends CustomViewBase {
    private final RoundingConfig rounding = new RoundingConfig();

    public RoundedDraweeView(Context context) {
        this(context, null);
    }

    public RoundedDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rounding.roundAsCircle = true;
        getHierarchy().setRoundingParams(rounding);
    }

    /** Insets the picture by padding px on every side; the layers are drawn inside the padding. */
    public void setRoundingParamsPadding(float padding) {
        int px = (int) padding;
        setPadding(px, px, px, px);
    }

    public void setBorderColor(int color) {
        rounding.borderColor = color;
        getHierarchy().setRoundingParams(rounding);
    }
}
