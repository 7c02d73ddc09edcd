package feed;

/** Hears each tag set on a view pager item. */
public interface TagListener {
    void onTagChanged(String tag);
}
