package app.feed;

/**
 * Plain stand-in for the ad landing-page request of the outside ad kit: the data a landing action
 * reports on (log tag and refer, the ad's ids and log extra, the target url). It only carries the
 * values; nothing here fills them in, so a fresh request has empty log info, ad and target.
 */
public final class CallbackResult {
    /** How the landing events are tagged. */
    public final LogInfo logInfo = new LogInfo();
    /** The ad the landing belongs to. */
    public final Ad ad = new Ad();
    /** Where the landing goes. */
    public final Target target = new Target();

    public static final class LogInfo {
        public String tag;
        public String refer;
    }

    /** The ad's creative id, log extra and group id, as the ad events report them. */
    public static final class Ad {
        public Long id;
        public String logExtra;
        public Long extraValue;
    }

    public static final class Target {
        public String url;
    }
}
