/*
 * One icon-and-title action row; iconRes 0 hides the icon, titleColorRes -1 skips recoloring.
 */
package app.feed;

import android.view.View;

public final class IconAction implements TooltipAction {
    public int iconRes;
    public View.OnClickListener onClick;
    public CharSequence title = "";
    public int titleColorRes = -1;
}
