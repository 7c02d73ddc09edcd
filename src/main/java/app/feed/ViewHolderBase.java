package app.feed;

import android.view.View;

/**
 * The constructor does not set viewType, so it stays 0 until it is assigned.
 */
public abstract class ViewHolderBase {
    public View itemView;
    public int viewType;
    /** The pager position this holder is bound to; PhotoPagerAdapter sets it on each instantiate. */
    public int position;

    public ViewHolderBase(View view) {
        super();
        this.itemView = view;
    }
}
