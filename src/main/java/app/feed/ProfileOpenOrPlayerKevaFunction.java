/*
 * Binds a string key to one of two zero-argument actions chosen by dispatchIndex: opening the
 * profile for that key with empty extra strings and false, or reading the key's string from the
 * player config store with an empty default.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ProfileOpenOrPlayerKevaFunction extends LambdaBase implements Function0 {
    public final int dispatchIndex;

    public String key;

    public ProfileOpenOrPlayerKevaFunction(String key, int idx) {
        super(0);
        this.dispatchIndex = idx;
        this.key = key;
    }

    public static final Object invokeStep0(ProfileOpenOrPlayerKevaFunction self) {
        ProfileServiceProxy.INSTANCE.openProfile(self.key, "", "", false);
        return Unit.INSTANCE;
    }

    public static final Object invokeStep1(ProfileOpenOrPlayerKevaFunction self) {
        return PlayerConfigStore.getKeva().getString(self.key, "");
    }

@Override public final Object invoke() {
        switch (dispatchIndex) {
            case 0: return invokeStep0(this);
            case 1: return invokeStep1(this);
            default: return null;
        }
    }
}
