package app.feed;

/**
 * Supplies the config text that URL extension rules are read from.
 */
public interface ExtensionRuleSource {
    String getConfig();
}
