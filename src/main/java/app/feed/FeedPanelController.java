package app.feed;

/**
 * Attaches a host, exposes view, player info and state, toggles display.
 */
public interface FeedPanelController extends BaseApi {
    void setHost(BannerHost host);
    PanelView getPanelView();
    PlayerInfo getPlayerInfo();
    PanelState getState();

    void show();
    void hide();

   boolean isShowing();
}
