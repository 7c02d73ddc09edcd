package app.feed;

/**
 * One step of choosing a video's play url: it returns the url it chooses, or hands on to the rest
 * of the chain. Strategies implement intercept or resolveUrl, and getName or getHookName (the same
 * hooks under the names they were written with).
 */
public interface UrlStrategy {
    /** The last resort: the first candidate url. */
    UrlStrategy DEFAULT = new UrlStrategy() {
        @Override
        public UrlSelectionResult intercept(UrlChain chain) {
            String[] urls = chain.params().urls;
            return new UrlSelectionResult(urls != null && urls.length > 0 ? urls[0] : null);
        }

        @Override
        public String getName() {
            return "DefaultUrlHook";
        }
    };

    default boolean isEnabled() {
        return true;
    }

    default UrlSelectionResult intercept(UrlChain chain) {
        return resolveUrl(chain);
    }

    default UrlSelectionResult resolveUrl(UrlChain chain) {
        return intercept(chain);
    }

    default String getName() {
        return getHookName();
    }

    default String getHookName() {
        return getName();
    }
}
