/*
 * Declares one method through which an implementer reports its name as a String.
 */
package app.feed;

public interface Named2 {
    String getName();
}
