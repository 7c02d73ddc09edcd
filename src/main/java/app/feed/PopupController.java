package app.feed;

import android.os.Bundle;

/** What opens a popup page: the page (a fragment) and the arguments it is given. */
public interface PopupController {
    PopupViewModel getViewModel();

    Bundle getArguments();
}
