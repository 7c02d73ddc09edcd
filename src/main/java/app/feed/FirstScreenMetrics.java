package app.feed;

/**
 * The first-screen metrics LynxResourceClient sends with "on_first_screen", as a JSON text. The
 * Lynx view that would measure them is not part of this build, so there are none (null), and the
 * event goes with a null map.
 */
public final class FirstScreenMetrics {
    public final String metrics;

    public FirstScreenMetrics() {
        this.metrics = null;
    }
}
