/*
 * Sheet dialog holder that also keeps a sync listener and the enabled and checked flags copied
 * from the dialog params.
 */
package app.feed;

public final class RequestStateEvent extends SheetDialogHolder {
    public boolean isChecked;
    public boolean isEnabled;
    public final SyncListener syncListener;
    
    public RequestStateEvent(DismissibleDialog sheetDialog, DialogParams requestStateData, SyncListener syncListener) {
        super(sheetDialog);
        this.syncListener = syncListener;
        // Null params leave both flags false.
        isEnabled = requestStateData != null?requestStateData.enabled : false;
        isChecked = requestStateData != null?requestStateData.checked : false;
    }
}
