package app.feed;

import android.os.Bundle;

/**
 * Collects the string extras of a third-party login request into a Bundle.
 */
public final class LoginParamsBuilder {
    private final Bundle bundle = new Bundle();

    public LoginParamsBuilder add(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
