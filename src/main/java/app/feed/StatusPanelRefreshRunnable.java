package app.feed;

/** Posted by a status panel after a size change: refreshes the panel on the next frame. */
public final class StatusPanelRefreshRunnable implements Runnable {
    public final StatusPanelView panel;

    public StatusPanelRefreshRunnable(StatusPanelView panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.refresh();
    }
}
