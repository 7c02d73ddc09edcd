package app.feed;

/** Told when the user leaves an ad's web page with the back action. */
public interface AdWebErrorCallback {
    void onBack();
}
