/*
 * Album grid cell that inflates layout a1y, keeps references to its child views, and gives the
 * corner image a partly rounded background, mirrored when the context is right-to-left; resetScale
 * undoes any scaling of the container.
 */
package app.feed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

public final class AlbumItemViewHolder
extends RecyclerView.ViewHolder {
    public final ViewGroup parent;
    public final RelativeLayout container;
    public final MediaView mediaView;
    public TextView countText;
    public final View checkOverlay;
    public final ImageView cornerImage;

    public AlbumItemViewHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.a1y, viewGroup, false));
        this.parent = viewGroup;
        this.container = (RelativeLayout) this.itemView.findViewById(R.id.cm3);
        this.mediaView = (MediaView) this.itemView.findViewById(R.id.c7v);
        this.countText = (TextView) this.itemView.findViewById(R.id.cys);
        this.checkOverlay = this.itemView.findViewById(R.id.cm2);
        this.cornerImage = (ImageView) this.itemView.findViewById(R.id.c7u);
        // f is the DensityUtils.dpToPx result for 2dp. Each array holds four value pairs: f sits
        // on the second and fourth pairs here and on the first and third in the mirrored array.
        float f = DensityUtils.dpToPx(viewGroup.getContext(), 2.0f);
        Drawable drawable = ShapeDrawables.createCustomCorners(new float[]{0.0f, 0.0f, f, f, 0.0f, 0.0f, f, f});
        // Right-to-left layouts round the mirrored corners
        this.cornerImage.setBackground(RtlUtils.isContextRtl(this.container.getContext()) ? ShapeDrawables.createCustomCorners(new float[]{f, f, 0.0f, 0.0f, f, f, 0.0f, 0.0f}) : drawable);
    }

    public final void resetScale() {
        // A reused holder keeps any scale set on its container earlier, so this restores 1 on both
        // axes.
        this.container.setScaleX(1.0f);
        this.container.setScaleY(1.0f);
    }
}
