/*
 * Page themes chosen by PageThemeApplier; DARK is also the default in DefaultUiConfig.
 */
package app.feed;

public enum PageTheme {
    DARK,
    Light;
}
