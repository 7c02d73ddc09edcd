package feed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.feed.DpConverter;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.zhiliaoapp.musically.tg.R;

/**
 * Sizes the gradients of a photo-mode page once its content is laid out: the top one keeps the
 * height it was given, the bottom one reaches from 72dp above the bottom info to the bottom.
 * It runs once.
 */
public class GradientLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PhotoModeViewHolder holder;
    public final ViewGroup.LayoutParams topParams;
    public final ViewGroup.LayoutParams bottomParams;

    public GradientLayoutListener(PhotoModeViewHolder holder, ViewGroup.LayoutParams topParams, ViewGroup.LayoutParams bottomParams) {
        this.holder = holder;
        this.topParams = topParams;
        this.bottomParams = bottomParams;
    }

    @Override
    public void onGlobalLayout() {
        holder.getContentLayout().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View top = holder.getGradualTop();
        if (top != null && topParams != null) {
            top.setLayoutParams(topParams);
        }
        sizeBottom(holder, bottomParams);
    }

    /** With no bottom info the gradient is 72dp high. */
    static void sizeBottom(PhotoModeViewHolder holder, ViewGroup.LayoutParams params) {
        View bottom = holder.getGradualBottom();
        if (bottom == null || params == null) {
            return;
        }
        ViewGroup content = holder.getContentLayout();
        View info = content.findViewById(R.id.photo_mode_bottom_info);
        int infoTop = info != null ? info.getTop() : content.getHeight();
        params.height = Math.max(0, content.getHeight() - infoTop + DpConverter.dpToPx(72f));
        bottom.setLayoutParams(params);
        bottom.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{0x80000000, 0x00000000}));
    }
}
