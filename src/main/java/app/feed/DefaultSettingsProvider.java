/*
 * Shared SettingsProvider singleton that declares only INSTANCE; both preload configs return it as
 * their default.
 */
package app.feed;

public final class DefaultSettingsProvider implements SettingsProvider {

   public static final DefaultSettingsProvider INSTANCE = new DefaultSettingsProvider();
}
