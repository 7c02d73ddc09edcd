package common;

/** A preload item's source given as a video model rather than a plain URL or key. */
public class ModelSource {
}
