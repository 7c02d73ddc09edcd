package app.feed;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One icon tab of a TabIndicatorView: the icon is centred, fully opaque while the tab is selected
 * and dimmed otherwise.
 */
public final class AlphaHost extends AppCompatImageView {
    private static final float UNSELECTED_ALPHA = 0.5f;

    /** The byte only selects this constructor. */
    public AlphaHost(Context context, byte unused) {
        super(context);
        setScaleType(ImageView.ScaleType.CENTER);
        setAlpha(UNSELECTED_ALPHA);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setAlpha(selected ? 1f : UNSELECTED_ALPHA);
    }
}
