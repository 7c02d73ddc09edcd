package feed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

/** Sizes the bottom gradient of a photo-mode page again after it is selected; it runs once. */
public class BottomGradientLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PhotoModeViewHolder holder;
    public final ViewGroup.LayoutParams bottomParams;

    public BottomGradientLayoutListener(PhotoModeViewHolder holder, ViewGroup.LayoutParams bottomParams) {
        this.holder = holder;
        this.bottomParams = bottomParams;
    }

    @Override
    public void onGlobalLayout() {
        holder.getContentLayout().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        GradientLayoutListener.sizeBottom(holder, bottomParams);
    }
}
