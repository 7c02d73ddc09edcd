package app.feed;

/** Supplies the preloader's settings; DefaultSettingsProvider stands when no delegate gives one. */
public interface SettingsProvider {
}
