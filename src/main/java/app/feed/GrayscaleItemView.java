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

    /** Shows the option's icon (its type), its title (its style) as the description, and its selected state. */
    public void bind(OptionDescVO option) {
        setImageResource(option.type);
        setContentDescription(option.style != 0 ? getContext().getString(option.style) : null);
        setSelected(option.selected);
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
