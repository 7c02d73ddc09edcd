package app.feed;

import com.bytedance.keva.Keva;

/** A key-value repo that settings entries are written to, kept in a Keva repo. */
public final class ConfigRepo {
    private final Keva keva;

    public ConfigRepo(Keva keva) {
        this.keva = keva;
    }

    public void put(String key, String value) {
        keva.storeString(key, value);
    }

    public void put(String key, boolean value) {
        keva.storeBoolean(key, value);
    }
}
