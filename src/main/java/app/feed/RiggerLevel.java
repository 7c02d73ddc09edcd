/*
 * Two rigger levels: obtainVM stops its search at Page, while a Widget rigger sends it on to a
 * parent.
 */
package app.feed;

public enum RiggerLevel {
  Page,
  Widget;
}
