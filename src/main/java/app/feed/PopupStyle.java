/*
 * Four popup styles, each tied to the string value fullscreen, bottom, pop or webview.
 */
package app.feed;

public enum PopupStyle {
    FULLSCREEN("fullscreen"),
    BOTTOM_SHEET("bottom"),
    DIALOG("pop"),
    WEBVIEW("webview");
    
    public final String value;

    private PopupStyle(String value) {
        this.value = value;
    }
}
