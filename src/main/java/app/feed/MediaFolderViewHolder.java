/*
 * Holds the views of one folder row built in MediaPickerAdapter.onCreateViewHolder; the root view
 * also carries the row's folder as its tag for click handling.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaFolderViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TextView subtitleView;
    public final CustomViewBase thumbView;
    public final TextView titleView;

    public MediaFolderViewHolder(View view, CustomViewBase customViewBase, TextView textView, TextView textView2) {
        super(view);
        this.rootView = view;
        this.thumbView = customViewBase;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
