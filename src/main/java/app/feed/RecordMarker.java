/*
 * Empty marker interface with no methods.
 */
package app.feed;

public interface RecordMarker {

}
