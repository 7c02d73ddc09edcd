/*
 * Feed holder that shows a fixed layout with a message that depends on whether the item is in
 * photo mode. The view is inflated on the first getView call, and bind chooses and sets the
 * message.
 */
package com.ss.android.ugc.aweme.main.homepage.viewholder;

import app.feed.FeedContext;
import app.feed.ViewInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.zhiliaoapp.musically.tg.R;

public final class NotSupportViewHolder extends BaseViewHolder {
    public View rootView;
    public TextView textView;

    public NotSupportViewHolder(FeedContext feedContext) {
        super(feedContext);
    }

    @Override
    public final void bind(Aweme aweme, int i) {
        super.bind(aweme, i);
        // A null aweme still records the position in super.bind but sets no text.
        if (aweme != null) {
            TextView textView2 = this.textView;
            if (textView2 != null) {
                // A photo-mode item gets R.string.dui and any other item R.string.duj; nothing is
                // set until getView has created textView.
                textView2.setText(aweme.isPhotoMode() ? R.string.dui : R.string.duj);
            }
        }
    }

    @Override
    public final View getView() {
        if (this.rootView == null) {
            this.rootView = ViewInflater.inflate(this.context.getContext(), R.layout.a1h);
            View view = this.rootView;
            // A root that is not a ViewGroup leaves textView null, and bind then sets no text.
            this.textView = view instanceof ViewGroup ? (TextView) view.findViewById(R.id.cy4) : null;
        }
        return this.rootView;
    }
}
