package app.feed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CookieTokenInitOptFlag extends Lambda implements Function0 {
    public CookieTokenInitOptFlag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        LayeredConfigManager.getInstance();
        // Reads "cookie_token_init_opt" through LayeredConfigManager and returns the int boxed as an
        // Integer.
        return LayeredConfigManager.getInt(true, "cookie_token_init_opt", 0);
    }
}
