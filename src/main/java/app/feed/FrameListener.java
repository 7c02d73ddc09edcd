package app.feed;

import kotlin.jvm.functions.Function3;

/**
 * Receives frames as they are produced: invoke(index, frame, isLast).
 */
public interface FrameListener<I, F, L, R> extends Function3<I, F, L, R> {
}
