/*
 * An empty marker interface that declares no methods.
 */
package app.feed;

public interface Marker2 {}
