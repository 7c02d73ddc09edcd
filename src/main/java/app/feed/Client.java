package app.feed;

/** Any client of an API that operations can be executed on. */
public interface Client {
}
