/*
 * Callback contract invoked with the panel item the user chose.
 */
package app.feed;

public interface ItemSelectCallback {

    /**
     * 面板条目被选中
     */
    void onItemChosen(PanelItem panelItem);

}
