/*
 * Puts a 6dp gap before every item of a list except the first, on the edge facing the previous
 * item.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.State;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalSpaceDecoration extends ItemDecoration {
    public PublishSelectFragment host;

    public HorizontalSpaceDecoration(PublishSelectFragment publishSelectFragment) {
        this.host = publishSelectFragment;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        // Only position 0 is skipped; a child with no adapter position (RecyclerView.NO_POSITION,
        // -1) still gets the gap.
        if (position != 0) {
            // Right-to-left layouts get the gap on the right edge instead of the left.
            if (DeviceUtil.isRtl(this.host.getContext())) {
                rect.right = (int) DensityUtil.dpToPx(this.host.requireContext(), 6.0f);
                return;
            }
            rect.left = (int) DensityUtil.dpToPx(this.host.requireContext(), 6.0f);
        }
    }
}
