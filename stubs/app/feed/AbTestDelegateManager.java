package app.feed;

/**
 * Plain stand-in for the settings-server switch read by the profile recommend card before it
 * fetches (true would let the card load without first finding a followed account in the local
 * cache): its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class AbTestDelegateManager {
    public static boolean getAbFlagBool() {
        return false;
    }
}
