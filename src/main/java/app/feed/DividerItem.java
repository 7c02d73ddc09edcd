package app.feed;

/**
 * The divider row put in front of the first divider-keyed row (AnchorLoadCallback 50). Like
 * SpacerItem it has no fields of its own.
 */
public final class DividerItem extends NavItem {
}
