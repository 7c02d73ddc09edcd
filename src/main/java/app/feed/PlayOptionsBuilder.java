package app.feed;

/** The options of a PlayBuilder: whether it plays video, audio, and muted. */
public class PlayOptionsBuilder {
    public final PlayBuilder builder;
    public final Config config = new Config();

    public PlayOptionsBuilder(PlayBuilder builder) {
        this.builder = builder;
    }

    public static class Config {
        public boolean isVideo;
        public boolean isAudio;
        public boolean isMuted;
    }
}
