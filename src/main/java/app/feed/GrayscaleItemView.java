package app.feed;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An entry icon that turns grey while its entry is disabled. */
public class GrayscaleItemView extends AppCompatImageView {
    public GrayscaleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            clearColorFilter();
        } else {
            ColorMatrix grey = new ColorMatrix();
            grey.setSaturation(0f);
            setColorFilter(new ColorMatrixColorFilter(grey));
        }
    }
}
