/*
 * An annotation with three required string elements: label, hint and tag.
 */
package app.feed;

public @interface Labeled {
    String label();

    String hint();

    String tag();
}
