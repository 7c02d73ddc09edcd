/*
 * Supplies the TransitionBuilder that NavigationBar.setNavActions lays out.
 */
package app.feed;

public interface NavConfigProvider {
    TransitionBuilder getNavConfig();
}
