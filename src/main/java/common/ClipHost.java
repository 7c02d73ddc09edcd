package common;

/** The clip editing view that posts clip work; ClipNoopRunnable keeps it without reading it. */
public interface ClipHost {
}
