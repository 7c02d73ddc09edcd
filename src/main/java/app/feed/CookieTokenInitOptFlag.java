package app.feed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CookieTokenInitOptFlag extends Lambda implements Function0 {
    public CookieTokenInitOptFlag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ConfigManager2.getInstance();
        // Reads "cookie_token_init_opt" through ConfigManager2 and returns the int boxed as an
        // Integer.
        return ConfigManager2.getInt(true, "cookie_token_init_opt", 0);
    }
}
