/*
 * Pairs a list of keys with a Function0 that yields a String; the byte argument is ignored.
 */
package app.feed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ChainConfig {
    public final Function0<String> factory;
    public final List<String> keys;

    public ChainConfig(List keys, Function0 factory, byte b) {
        this.keys = keys;
        this.factory = factory;
    }

}
