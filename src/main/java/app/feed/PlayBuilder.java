package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects what one play request is built from: its tag (the aweme id it plays), its sources and its
 * options. LynxVideoFeedUI fills one per url and turns it into a PlayConfig.
 */
public class PlayBuilder {
    public String tag;
    public final List<Source> sources = new ArrayList<>();
    public PlayOptionsBuilder options;

    /** One source of a play: its url, the url list, the codec type, and the builder it belongs to. */
    public static class Source {
        public final PlayBuilder builder;
        public final List<String> urls = new ArrayList<>();
        public String url;
        public int codeType;

        public Source(PlayBuilder builder) {
            this.builder = builder;
        }
    }
}
