package app.feed;

import android.graphics.drawable.Drawable;

/**
 * What a status view shows for an empty or offline page: a ready drawable as the icon and its size
 * in px, a title and a description. policy is the sheet state the page asks for.
 */
public final class StatusModel {
    public SheetPolicy policy;
    public Drawable icon;
    public int iconWidth;
    public int iconHeight;
    public String title;
    public String description;
}
