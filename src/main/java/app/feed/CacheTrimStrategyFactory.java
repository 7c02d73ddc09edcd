package app.feed;

/** The trim strategy of one image disk cache; create() gives each cache its own. */
public final class CacheTrimStrategyFactory {
    private CacheTrimStrategyFactory() {
    }

    public static CacheTrimStrategyFactory create() {
        return new CacheTrimStrategyFactory();
    }
}
