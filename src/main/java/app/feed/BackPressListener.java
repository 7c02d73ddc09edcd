package app.feed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Offered a back press first; true when it handled it. Also an accessibility command, so a sheet's
 * dismiss action performed by an accessibility service acts like a back press.
 */
public interface BackPressListener extends AccessibilityViewCommand {
    boolean onBackPressed();

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        return onBackPressed();
    }
}
