/*
 * Marker interface extending FieldSpecBase without adding methods.
 */
package app.feed;

public interface FieldSpec extends FieldSpecBase {
}
