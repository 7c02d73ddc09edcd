package app.feed;

/**
 * Panel lifecycle hooks without arguments: create, show, hide, dismiss.
 */
public interface PanelCallback2 extends BaseApi {
    void onCreate();

   void onShow();

    void onHide();

   void onDismiss();
}
