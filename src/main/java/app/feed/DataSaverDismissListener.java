/*
 * Runs when the data-saver sheet from DataSaverSheetTask closes, by any route, undoing what
 * showing it did: clears the shared showing flag, prefetches home data again and tells
 * PanelManager the sheet is gone.
 */
package app.feed;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.HomePageServiceImpl;

public final class DataSaverDismissListener implements DialogInterface.OnDismissListener {
    public DataSaverPopupState popup;

    public DataSaverDismissListener(DataSaverPopupState dataSaverPopupState) {
        this.popup = dataSaverPopupState;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The close is logged as an 'other' click only while the flag is set; the flag is then
        // reset to true.
        if (this.popup.clickable) {
            DataSaverPopupState.trackClick("other");
        }
        this.popup.clickable = true;
        DataSaverPopupState.isShowing = false;
        HomePageServiceImpl.getHomePageService(false).prefetchHomeData();
        PanelManagerHolder.getManager();
        PanelManager.dismissPanel(DialogType.DATA_SAVER_SHEET);
    }
}
