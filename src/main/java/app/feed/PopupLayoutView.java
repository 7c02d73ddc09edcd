/*
 * FrameLayout that inflates R.layout.a5j into itself when constructed, with no attribute set and
 * no default style.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

public final class PopupLayoutView extends FrameLayout {
    public PopupLayoutView(Context context, byte b) {
        super(context, null, 0);
        // With attachToRoot true, the inflated views become direct children of this layout.
        LayoutInflater.from(context).inflate(R.layout.a5j, this, true);
    }
}
