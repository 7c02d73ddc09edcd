package app.feed;

/** One source of a play request, with the config it is played under. */
public class SourceTask {
    public final PlayConfig config;
    public final PlayBuilder.Source source;

    public SourceTask(PlayConfig config, PlayBuilder.Source source) {
        this.config = config;
        this.source = source;
    }
}
