package app.feed;

/**
 * A named marker object, compared by identity; its name is what toString shows.
 */
public final class TokenSymbol {
    public final String symbol;

    public TokenSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return symbol;
    }
}
