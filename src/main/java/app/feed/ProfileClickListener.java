/*
 * A shared click listener that opens the profile's more-actions entry point.
 */
package app.feed;

import android.view.View;

public final class ProfileClickListener implements View.OnClickListener {
    public static final ProfileClickListener INSTANCE = new ProfileClickListener();

    @Override
    public final void onClick(View view) {
        ProfileNavigator.showMoreActions();
    }
}
