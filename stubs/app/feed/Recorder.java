package app.feed;

/**
 * Plain stand-in for the compile's muxer thread of the light editor engine: the thread itself is
 * not part of this project and nothing starts one, so MediaCompiler.muxer stays null; the type
 * only carries the release and join its cleanup calls.
 */
public abstract class Recorder extends EventThread {
}
