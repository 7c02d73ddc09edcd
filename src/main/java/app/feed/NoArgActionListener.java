/*
 * View callback contract with a single action hook that takes no arguments.
 */
package app.feed;

public interface NoArgActionListener extends BaseView {
    void onAction();
}
