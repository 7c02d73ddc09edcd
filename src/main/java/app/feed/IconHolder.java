/*
 * View holder whose item view is a vertical LinearLayout built in code, full width and fixed to
 * the given height. It holds one circular progress loading view, sized from a 36 dp value and
 * centered.
 */
package app.feed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class IconHolder extends RecyclerView.ViewHolder {
    public CircularProgressLoadingView iconView;
    public ViewGroup container;

    public IconHolder(ViewGroup parent, int itemHeight) {
        super(new LinearLayout(parent.getContext()));
        // The height is fixed to itemHeight.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        // container keeps the parent group, not the item view, and its context is used to build
        // the loading view.
        this.container = parent;
        LinearLayout layout = (LinearLayout) itemView;
        layout.setOrientation(LinearLayout.VERTICAL);
        Context localContext = this.container.getContext();
        CircularProgressLoadingView loadingView = new CircularProgressLoadingView(localContext, null, 6);
        int size = BoxedDpConverter.dpToPx(ValueWrapper.wrap(Integer.valueOf(36)));
        this.iconView = loadingView;
        // The same size is used for width and height, so the loading view is square.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        loadingView.setLayoutParams(params);
        layout.addView(loadingView);
    }
}
