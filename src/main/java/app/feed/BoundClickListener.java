package app.feed;

import android.view.View;

/**
 * A click listener bound to its owner and the index of its body (the tree's merged-lambda form).
 * 128: the friends introduction's confirm button; like its close icon (CloseClickListener), the
 * action is logged and the sheet is closed.
 */
public final class BoundClickListener implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public BoundClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 128: {
                FriendsIntroBuilder builder = (FriendsIntroBuilder) this.owner;
                FriendsIntroBuilder.logIntroShow("confirm");
                builder.reportExposure();
                return;
            }
            default:
                return;
        }
    }
}
