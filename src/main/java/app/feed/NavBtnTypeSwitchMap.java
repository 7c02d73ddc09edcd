/*
 * Declares an empty final class with no members.
 */
package app.feed;

public final class NavBtnTypeSwitchMap {
}
