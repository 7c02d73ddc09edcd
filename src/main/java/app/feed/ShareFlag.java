/*
 * Three values: explicit TRUE, explicit FALSE, or DEFAULT.
 */
package app.feed;

public enum ShareFlag {
    TRUE, FALSE, DEFAULT
}
