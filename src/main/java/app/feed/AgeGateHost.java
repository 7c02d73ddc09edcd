/*
 * Contract for a host that exposes its argument Bundle and its popup view model.
 */
package app.feed;

import android.os.Bundle;

public interface AgeGateHost {
    Bundle getArguments();

    PopupViewModel getViewModel();
}
