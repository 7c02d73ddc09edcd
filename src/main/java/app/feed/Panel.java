package app.feed;

/**
 * An open half-screen panel as the PanelManager tracks it: its type and a way to close it.
 */
public interface Panel {
    HalfScreenPanelType getPanelType();

    void dismiss();
}
