/*
 * Builds a SceneHost of any requested type from the given SceneParams.
 */
package app.feed;

public interface ValueFactory {
    <T> SceneHost<T> create(SceneParams params);
}
