/*
 * Routes clicks through ClickDebouncer.dispatch; onDebouncedClick calls markUploadDone on the
 * owner's viewer model, which sets its flagA true.
 */
package app.feed;

import android.view.View;

public final class UploadDoneClickListener implements ClickDebouncerListener {
    public PreviewFragment owner;
    public UploadDoneClickListener(PreviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View v) {
        owner.getViewerViewModel().markUploadDone();
    }

    @Override
    public void onClick(View v) {
        ClickDebouncer.dispatch(this, v);
    }

}
