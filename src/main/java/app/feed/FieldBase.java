/*
 * Class extending AdEventKeyFactory with no members of its own.
 */
package app.feed;

public class FieldBase extends AdEventKeyFactory {
}
