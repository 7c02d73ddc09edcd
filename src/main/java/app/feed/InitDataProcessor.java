package app.feed;

/** Works on the init data the hybrid runtime hands a page; the runtime keeps one. */
public interface InitDataProcessor {
}
