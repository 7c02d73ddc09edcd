package app.feed;

/** The last video play reported from a detail page: its item id, request id and entry page. */
public final class LastPlayInfo {
    public static String awemeId;
    public static String requestId;
    public static String enterFrom;

    private LastPlayInfo() {
    }
}
