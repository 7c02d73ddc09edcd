/*
 * Returns the int switch "switch_path_comment_list", read fresh on each call, with 0 as the
 * default.
 */
package app.feed;

public final class PathCommentListSwitch {
    public static final int get() {

        LayeredConfigManager.getInstance();

        return LayeredConfigManager.getInt(true, "switch_path_comment_list", 0);

    }
}
