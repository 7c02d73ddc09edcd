package app.feed;

/** Hears an ad's web panel: shown, paused, resumed and dismissed (with the state it left). */
public interface AdWebPanelCallback {
    void onShown();

    void onResumed(int previousState);

    void onPaused(int previousState);

    /** collapsed: whether the panel was closed by collapsing it. */
    void onDismissed(int previousState, Boolean collapsed);
}
