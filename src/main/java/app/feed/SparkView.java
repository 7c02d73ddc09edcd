package app.feed;

import android.view.View;

/** A spark container as the monitor sees it: the view it shows its page in. */
public interface SparkView {
    View getView();
}
