/*
 * Marker interface: a footer is a refresh header with no extra methods.
 */
package app.feed;

public interface RefreshFooter extends RefreshHeader {
}
