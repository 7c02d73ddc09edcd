package app.feed;

import android.view.View;

/**
 * A service a host hands to a spark page's context; it is told of the view the page is shown in
 * once the fragment has it.
 */
public interface SparkServiceLocator {
    void register(View view);
}
