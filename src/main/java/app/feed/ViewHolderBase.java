package app.feed;

import android.view.View;

/**
 * The constructor does not set viewType, so it stays 0 until it is assigned.
 */
public abstract class ViewHolderBase {
    public View itemView;
    public int viewType;

    public ViewHolderBase(View view) {
        super();
        this.itemView = view;
    }
}
