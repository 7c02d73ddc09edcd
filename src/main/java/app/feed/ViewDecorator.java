/*
 * Declares one hook that maps a given view to a view.
 */
package app.feed;

import android.view.View;

public interface ViewDecorator {
    View decorate(View view);
}
