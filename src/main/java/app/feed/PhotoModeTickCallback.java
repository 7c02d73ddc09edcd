package app.feed;

/**
 * Callback with a single method that takes no arguments and returns nothing.
 */
public interface PhotoModeTickCallback {

   void execute();
}
