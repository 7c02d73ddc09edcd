/*
 * Gives access to the single PanelManager that PanelManager.instanceLazy creates on first use.
 */
package app.feed;

public final class PanelManagerHolder {

    public static PanelManager getManager() {
        return (PanelManager) PanelManager.instanceLazy.getValue();
    }

}
