package app.feed;

/**
 * The list view type of an aweme cell in the profile grid (AwemeListAdapter). Not the user-cache
 * config AwemeType.
 */
public final class AwemeItemType {
    public static final int type = 1;

    private AwemeItemType() {
    }
}
