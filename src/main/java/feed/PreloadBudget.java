package feed;

/**
 * A preload budget read from the preload config. PreloadConfigDefaults gives none, and no caller
 * reads one yet, so it carries no values.
 */
public final class PreloadBudget {
}
