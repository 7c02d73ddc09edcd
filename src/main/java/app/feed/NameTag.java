/*
 * Annotation with one required string; default CLASS retention keeps it out of runtime reflection.
 */
package app.feed;

public @interface NameTag {
    String value();
}
