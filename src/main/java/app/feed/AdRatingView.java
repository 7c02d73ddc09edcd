package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** The stars of an advertised app's store rating. */
public class AdRatingView extends RatingBar {
    public AdRatingView(Context context) {
        super(context);
    }

    public AdRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given rating; no rating shows empty stars. */
    public void setRatingProgress(Float rating) {
        setRating(rating != null ? rating : 0f);
    }
}
