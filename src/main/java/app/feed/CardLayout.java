/*
 * A horizontal, centred LinearLayout that inflates its card layout and binds videos to child
 * views. bind sets the play count text, a cover click listener that opens the video's details, and
 * either the cover image or a fallback colour. getCachedView memoises findViewById by id, and
 * setViewSizes resizes a view and its label.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.relation.RecBigCardUser;
import com.zhiliaoapp.musically.tg.R;

import java.util.Collection;
import java.util.HashMap;

public final class CardLayout extends LinearLayout {
    /**
     * Created on the first getCachedView call; maps each view id to the view found for it.
     */
    public HashMap viewCache;
    /**
     * Never assigned here; MatchedFriendsClickListener reads it on each cover tap and skips its
     * event while it is null.
     */
    public RecBigCardUser user;

    public CardLayout(Context context, AttributeSet attributeSet, byte b) {
        this(context, attributeSet, '\0');
    }

    public CardLayout(Context context, AttributeSet attributeSet, char c) {
        super(context, attributeSet, 0);
        // The converted size is computed but not used.
        PixelRoundingUtils.round(DimenConverter.dpToPx(Integer.valueOf(68)));
        LayoutInflater.from(context).inflate(R.layout.a4p, this);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Only views that already have layout params are changed; labelView gets a new height and
     * keeps its width.
     */
    public static void setViewSizes(View view, View labelView, int width, int height, int labelHeight) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
        ViewGroup.LayoutParams labelLayoutParams = labelView.getLayoutParams();
        if (labelLayoutParams != null) {
            labelLayoutParams.height = labelHeight;
            labelView.setLayoutParams(labelLayoutParams);
        }
    }

    public final View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null lookup is stored as well, but get then returns null again, so the next call
        // repeats findViewById.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Shows a play count of 0 when statistics are absent. With a null cover or an empty URL list
     * it sets the fallback colour instead of loading an image.
     */
    public final void bind(CustomViewBase customViewBase, TuxTextView tuxTextView, Aweme aweme, int position) {
        tuxTextView.setText(CountFormatter.format(aweme.statistics != null ? aweme.statistics.playCount : 0L));
        customViewBase.setOnClickListener(new MatchedFriendsClickListener(this, aweme, position));
        Collection collection = null;
        if (!(aweme.video == null || aweme.video.cover == null)) {
            collection = aweme.video.cover.urlList;
        }
        if (collection == null || collection.isEmpty()) {
            customViewBase.setActualImageResource(R.color.n7);
        } else {
            ImageLoader.loadUrlModel(customViewBase, aweme.video.cover);
        }
    }

    public CardLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }
}
