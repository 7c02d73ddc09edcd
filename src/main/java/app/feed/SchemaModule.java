package app.feed;

/** The schema part of a hybrid page; each page context registers one under this class. */
public class SchemaModule {
}
