/*
 * getValue returns the AppEventCenter held lazily in mainLooperHolder; the byte argument is
 * unused.
 */
package app.feed;

public final class MainLooperListenerRegistryHolder {
    public MainLooperListenerRegistryHolder(byte b) {
    }

    public final AppEventCenter getValue() {
        return (AppEventCenter) AppEventCenter.mainLooperHolder.getValue();
    }
}
