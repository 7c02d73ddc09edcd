package app.feed;

import android.view.View;

/**
 * Click listener of the comment panel, chosen by index. 41: a tap on the panel's root, outside the
 * editor, dismisses the input (CommentPanelFragment.dismiss).
 */
public final class CommentPanelClickListener implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public CommentPanelClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 41:
                ((CommentPanelFragment) this.owner).dismiss();
                return;
            default:
                throw new IllegalArgumentException("no click listener " + this.index);
        }
    }
}
