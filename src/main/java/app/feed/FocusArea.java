package app.feed;

/**
 * A tap to focus: the preview's size, the tapped point in it, the size of the area to meter,
 * the kind of preview view, and whether to focus, meter, and fire or keep the flash.
 */
public class FocusArea {
    public int width;
    public int height;
    public int x;
    public int y;
    public float size;
    public int viewType;
    public boolean focusEnabled = true;
    public boolean meteringEnabled = true;
    public boolean needFocus = true;
    public boolean needMetering = true;
    public boolean useFlash;
    public boolean keepFlash;
}
