package app.feed;

/**
 * Hands out the current link-service (roma) settings; null when none were delivered, and the
 * loader then falls back to the defaults.
 */
public interface RomaSettingsProvider {
    RomaConfig getValue();
}
