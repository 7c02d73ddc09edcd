/*
 * Routes clicks through ClickDebouncer.dispatch; a debounced click requests write-storage
 * permission with callbacks bound to the owner fragment and its url argument.
 */
package app.feed;

import android.os.BaseBundle;
import android.view.View;

public final class OpenUrlClickListener implements ClickDebouncerListener {

    public BrowserFragment owner;

    public OpenUrlClickListener(BrowserFragment f) { owner = f; }

    @Override
    public void onDebouncedClick(View v) {
        BrowserFragment f = owner;
        BaseBundle args = f.getArguments();
        String url = args != null ? args.getString("url") : null;
        if (url == null) url = "";
        // A missing bundle or url counts as empty and ends the click without a request.
        if (url.length() == 0) return;
        CameraPermissionFlow.requestWriteStoragePermission(
                f.requireActivity(),
                new ZeroArgTask(f, url, 0),
                new IndexedFunction(f, 47),
                new IndexedFunction(f, 48));
    }

    @Override
    public void onClick(View v) {
        ClickDebouncer.dispatch(this, v);
    }
}
