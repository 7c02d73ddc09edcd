/*
 * Feed holder that shows a fixed layout with a fixed message. The view is inflated on the first
 * getView call, and bind writes the message into its text view.
 */
package com.ss.android.ugc.aweme.main.homepage.viewholder;

import app.feed.FeedContext;
import app.feed.ViewInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.zhiliaoapp.musically.tg.R;

public final class LiveUnavailableViewHolder extends BaseViewHolder {
    public View rootView;
    public TextView textView;

    public LiveUnavailableViewHolder(FeedContext feedContext) {
        super(feedContext);
    }

    @Override
    public final void bind(Aweme aweme, int i) {
        super.bind(aweme, i);
        // A null aweme still records the position in super.bind but leaves the text as is.
        if (aweme != null) {
            TextView textView2 = this.textView;
            // textView exists only once getView has run, so the message is set only when the view
            // is built before bind.
            if (textView2 != null) {
                textView2.setText(R.string.duj);
            }
        }
    }

    @Override
    public final View getView() {
        if (this.rootView == null) {
            this.rootView = ViewInflater.inflate(this.context.getContext(), R.layout.a1g);
            View view = this.rootView;
            // A root that is not a ViewGroup leaves textView null, and bind then sets no text.
            this.textView = view instanceof ViewGroup ? (TextView) view.findViewById(R.id.cy4) : null;
        }
        return this.rootView;
    }
}
