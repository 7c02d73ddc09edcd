/*
 * Adapts a DownloadAction to ActionListener so that only the primary action does anything: it
 * sends the download event, while secondary and cancel do nothing.
 */
package app.feed;

public final class ActionListenerAdapter implements ActionListener {
    public DownloadAction callbackHolder;
    
    public ActionListenerAdapter(DownloadAction downloadEventAction) {
        this.callbackHolder = downloadEventAction;
    }
    
    @Override
    public final void onPrimary() {
        this.callbackHolder.sendDownloadEvent();
    }
    
    @Override
    public final void onSecondary() {
    }
    
    @Override
    public final void onCancel() {
    }
}
