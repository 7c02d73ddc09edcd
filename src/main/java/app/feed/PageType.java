/*
 * Three page kinds, Shared, Page and Privacy; no behavior is attached.
 */
package app.feed;

public enum PageType {
  Shared,
  Page,
  Privacy;
}
