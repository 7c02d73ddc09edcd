/*
 * Action codes; PopupActionMapper sets a callback flag when an action list contains the
 * ACTION_TYPE_ENUM_CALLBACK code 0.
 */
package app.feed;

public enum CallbackActionType {
    ACTION_TYPE_ENUM_CALLBACK(0),
    ACTION_TYPE_ENUM_UPDATE_CONSENT(1);
    
    public final int code;

    private CallbackActionType(int code) {
        this.code = code;
    }
}
