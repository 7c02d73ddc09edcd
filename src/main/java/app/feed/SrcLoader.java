package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Turns a source into the model a player opens. The callback gets the source back together with
 * its model, null when the source cannot be played.
 */
public interface SrcLoader<S, M> {
    void load(S src, Function2<? super S, ? super M, Unit> callback);
}
