package app.feed;

/**
 * What the feed's page-change listener asks of the page it serves: the current player's info, the
 * item it selects and the listener that gets the page events.
 */
public class FeedCallbackMethods {
    public PlayerInfo playerInfo;

    public PageEventListener pageEventListener;

    public String selectedAid;

    public PlayerInfo currentPlayerInfo() {
        return this.playerInfo;
    }

    public void selectAweme(String aid) {
        this.selectedAid = aid;
    }

    public PageEventListener getPageEventListener() {
        return this.pageEventListener;
    }
}
