package app.feed;

import android.view.View;

/**
 * What a status panel shows: icon, title, subtitle and an optional button with its style.
 */
public class PanelStatus {
    public int iconRes;
    public boolean showIcon;
    public CharSequence title;
    public boolean hasTitle;
    public CharSequence subtitle;
    public boolean hasSubtitle;
    public int buttonStyle;
    public CharSequence buttonText;
    public boolean hasButton;
    public View.OnClickListener buttonClickListener;
}
