/*
 * Scene types that can trigger popups, used as keys in PopupSceneListeners.
 */
package app.feed;

public enum SceneType
{
    NONE, 
    CLICK_MAIN, 
    CLICK_DISCOVER, 
    CLICK_INBOX, 
    CLICK_ME, 
    BOOT_FINISH, 
    AFTER_LOGIN;
}
