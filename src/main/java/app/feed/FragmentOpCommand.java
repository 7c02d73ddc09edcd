/*
 * Lists the fragment operation kinds: add, remove, hide, show, attach, detach and their variants.
 */
package app.feed;

public enum FragmentOpCommand {
    OP_ADD,
    OP_REMOVE,
    OP_REMOVE_AFTER_ANIM,
    OP_HIDE,
    OP_HIDE_WITHOUT_INVISIBLE,
    OP_SHOW,
    OP_DETACH,
    OP_ATTACH
}
