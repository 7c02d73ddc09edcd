package app.feed;

/** The creation tools' service hub (drafts, navigation...), the one CreativeServices builds. */
public final class CreativeToolServices {
    public static final CreativeServiceHub INSTANCE = CreativeServices.defaultService;
    public static final CreativeServiceHub instance = INSTANCE;
    public static final CreativeServiceHub defaultService = INSTANCE;
}
