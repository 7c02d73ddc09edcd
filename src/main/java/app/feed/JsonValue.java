/*
 * Empty base type for the list, object, parameter-map and null value classes.
 */
package app.feed;

public abstract class JsonValue {
}
