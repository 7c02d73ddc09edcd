package feed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view that holds one tab bar item's view; the item copies its overflow setting onto it.
 */
public class TabItemContainer extends FrameLayout {
    public int overflow;

    public TabItemContainer(Context context) {
        super(context);
    }
}
