package app.feed;

/**
 * Panel lifecycle hooks without arguments: create, show, hide, dismiss.
 */
public interface PanelLifecycleHooks extends BaseApi {
    void onCreate();

   void onShow();

    void onHide();

   void onDismiss();
}
