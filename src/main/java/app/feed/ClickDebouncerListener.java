/*
 * Click listener whose onDebouncedClick gets the clicks that ClickDebouncer lets through.
 */
package app.feed;

import android.view.View;

public interface ClickDebouncerListener extends View.OnClickListener {

    void onDebouncedClick(View view);
}
