/*
 * Callback contract invoked with the panel item that was dismissed.
 */
package app.feed;

public interface ItemDismissCallback {

    /**
     * 面板条目被删除
     */
    void onItemDismissed(PanelItem panelItem);

}
