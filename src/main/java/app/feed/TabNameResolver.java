package app.feed;

/**
 * Event names of the profile tabs, the logged-out ones included: a logged-out tab's type is 100
 * plus its tab's type (100 works, 102 likes, 110 private), as the tab indicator reads them.
 */
public final class TabNameResolver {
    /** A logged-out tab gets its tab's name with an "unlogin_" prefix; an unknown type gives "". */
    public static String getTabName(int type) {
        if (type >= 100) {
            String name = ProfileTabTracker.getTabName(type - 100);
            return name.isEmpty() ? "" : "unlogin_" + name;
        }
        return ProfileTabTracker.getTabName(type);
    }
}
