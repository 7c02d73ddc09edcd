/*
 * Implements a bar item that NavigationBar handles as a fixed spacer.
 */
package app.feed;

public final class SpacerItem extends NavItem {
}
