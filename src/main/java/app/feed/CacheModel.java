package app.feed;

/** What a monitor page model's callback cache holds. */
public class CacheModel {
}
