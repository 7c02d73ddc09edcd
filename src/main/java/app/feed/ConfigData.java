package app.feed;

/** The configuration a ConfigService hands to a hybrid page; registered on the page context under this class. */
public class ConfigData {
}
