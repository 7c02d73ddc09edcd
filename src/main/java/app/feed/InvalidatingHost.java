package app.feed;

import android.content.Context;
import android.view.View;

/**
 * A view redrawn from an animator: each update stores the animated value here and invalidates it.
 */
public class InvalidatingHost extends View {
    public float value;

    public InvalidatingHost(Context context) {
        super(context);
    }
}
