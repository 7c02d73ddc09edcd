package app.feed;

import android.view.View;

/**
 * What a status panel shows: icon, title, subtitle and an optional button with its style.
 * The retry factory writes iconVisible, showButton and buttonListener, where the panel reads
 * showIcon, hasButton and buttonClickListener.
 */
public class PanelStatus {
    public int iconRes;
    public boolean showIcon;
    public boolean iconVisible;
    public CharSequence title;
    public boolean hasTitle;
    public CharSequence subtitle;
    public boolean hasSubtitle;
    public int buttonStyle;
    public CharSequence buttonText;
    public boolean hasButton;
    public boolean showButton;
    public View.OnClickListener buttonClickListener;
    public View.OnClickListener buttonListener;

}
