/*
 * Mirrors start and stop onto the home page's isAlive flag: it is true after onStart and false
 * after onStop.
 */
package app.feed;

public final class FlagToggleListener
        implements StateListener {
    public HomePageFragment host;

    public FlagToggleListener(HomePageFragment host) {
        this.host = host;
    }

    @Override
    public final void onStart() {
        // is alive
        host.isAlive = true;
    }

    @Override
    public final void onStop() {
        // stops being alive
        host.isAlive = false;
    }
}
