package app.feed;

import android.content.DialogInterface;

import X._0DR;

/**
 * Contract for a showable popup: its config, event hook, lifecycle, dialog and show call.
 */
public interface Popup
{
    PopupConfig4 getConfig();
    
    void onEvent(final PopupEvent event);
    
    _0DR getLifecycle();
    
    DialogInterface getDialog();
    
    void show();
}
