/*
 * A marker interface that adds no members to ConfigSource, only a distinct type.
 */
package app.feed;

public interface PageConfigProvider extends ConfigSource {

}
