package app.feed;

/**
 * The "words_query_record" object of a search feed response. Nothing reads its fields yet, so none
 * are mapped.
 */
public final class WordsQueryRecord {
}
