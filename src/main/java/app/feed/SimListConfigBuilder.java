package app.feed;

/** What a player kit list is made for: the page key it plays under, the page's player and the list's name. */
public final class SimListConfigBuilder {
    public String key;
    public PlayerEngine player;
    public String listName;
}
