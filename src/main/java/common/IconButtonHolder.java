package common;

import android.view.View;
import android.widget.ImageView;

/** A button with its icon: the clickable view and the image drawn inside it. */
public final class IconButtonHolder {
    public View button;
    public ImageView iconView;
}
