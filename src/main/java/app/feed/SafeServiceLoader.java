/*
 * Looks up a service through ServiceManager, choosing the call by which flags are given, and
 * returns null if the lookup throws anything.
 */
package app.feed;

public final class SafeServiceLoader {

    public static final <T> T load(ServiceManager manager, Class<T> clazz, Boolean loadRemote, Boolean loadBoth) {
        try {
            boolean remote;
            // Both flags given uses the three-argument call, and only loadRemote uses two
            // arguments. Otherwise remote is false, and a lone loadBoth is ignored.
            if (loadRemote != null && loadBoth != null) {
                remote = loadRemote;
                return (T) manager.getService(clazz, remote, loadBoth);
            } else if (loadRemote != null) {
                remote = loadRemote;
                return (T) manager.getService(clazz, remote);
            } else {
                return (T) manager.getService(clazz, false);
            }
        } catch (Throwable e) {
            return null;
        }
    }
}
