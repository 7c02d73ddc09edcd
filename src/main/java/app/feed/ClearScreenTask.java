/*
 * Clears the tracked current screen and then tells the controller there is no screen, which
 * reaches the service as an empty setCurrentScreen call.
 */
package app.feed;

public final class ClearScreenTask implements Runnable {
    public final MetadataStore childController;

    public final ScreenInfo screen;

    public ClearScreenTask(MetadataStore childController, ScreenInfo screen) {
        this.childController = childController;
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Runs before the field is nulled, so setCurrentScreen still receives the screen being
        // cleared.
        MetadataStore.setCurrentScreen(this.childController, this.screen, false);
        this.childController.currentScreen = null;
        this.childController.getController().sendScreenView((ScreenInfo) null);
    }
}
