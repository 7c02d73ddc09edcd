package app.feed;

public class BaseConfig3 extends BlacklistFilter {

    protected BaseConfig3() {
        // Passes null for both BlacklistFilter arguments.
        super(null, null);
    }
}
