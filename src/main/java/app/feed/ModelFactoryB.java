package app.feed;

/**
 * A factory of models that callers name but do not call yet.
 */
public interface ModelFactoryB {
}
