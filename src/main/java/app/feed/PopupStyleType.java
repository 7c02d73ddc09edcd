/*
 * Popup style codes 0 to 3 for bottom, pop, fullscreen and webview, declared in a different order
 * from PopupStyle.
 */
package app.feed;

public enum PopupStyleType {
    POPUP_STYLE_ENUM_BOTTOM(0),
    POPUP_STYLE_ENUM_POP(1),
    POPUP_STYLE_ENUM_FULLSCREEN(2),
    POPUP_STYLE_ENUM_WEBVIEW(3);
    
    public final int code;

    private PopupStyleType(int code) {
        this.code = code;
    }
}
