/*
 * Supplies two views, a first and a second.
 */
package app.feed;

import android.view.View;

public interface ViewPairProvider {
    View getFirstView();

    View getSecondView();
}
