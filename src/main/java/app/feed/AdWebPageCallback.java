package app.feed;

/** Hears the actions on an ad's web page panel: its action button and its report entry. */
public interface AdWebPageCallback {
    void onButtonClick();

    void onReport();
}
