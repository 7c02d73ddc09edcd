/*
 * Four link type codes from 0 to 3, which PopupActionMapper maps to LinkTarget values.
 */
package app.feed;

public enum PopupLinkType {
    LINK_TYPE_ENUM_INTERNAL(0),
    LINK_TYPE_ENUM_EXTERNAL(1),
    LINK_TYPE_ENUM_SUB_POPUP(2),
    LINK_TYPE_UPGRADE(3);
    
    public final int code;

    private PopupLinkType(int code) {
        this.code = code;
    }
}
