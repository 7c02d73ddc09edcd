/*
 * Calls the fragment's onTabBound with the stored view when the action runs, and ignores
 * cancellation and failure.
 */
package app.feed;

import android.view.View;

public final class ViewBindTask implements ActionListener {
    public OthersProfileFragment presenter;

    public View view;

    public ViewBindTask(OthersProfileFragment presenter, View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final void run() {
        presenter.onTabBound(view);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFailure() {
    }
}
