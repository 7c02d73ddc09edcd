/*
 * Contract for a schedulable popup: its config, lifecycle, dialog, an event callback and a show
 * action.
 */
package app.feed;

import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;

public interface Popup
{
    PopupScheduleConfig getConfig();
    
    void onEvent(final PopupEvent event);
    
    Lifecycle getLifecycle();
    
    DialogInterface getDialog();
    
    void show();
}
