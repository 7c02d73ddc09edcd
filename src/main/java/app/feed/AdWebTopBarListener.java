package app.feed;

/** The actions of an ad web page's top bar: close, back, report and copy link. */
public interface AdWebTopBarListener {
    void onClose();

    void goBack();

    void onReport();

    void onCopyLink();
}
